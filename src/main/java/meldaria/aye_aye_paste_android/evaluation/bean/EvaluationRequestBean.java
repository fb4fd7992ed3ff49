/*
 * Request parameters for one page of evaluations, filtered by clerk, score and shop, with the
 * caller's shop role.
 */
package meldaria.aye_aye_paste_android.evaluation.bean;

public class EvaluationRequestBean {
    public int clerkId;
    public int score;
    public int shopId;
    public int userShopRole;
    public int pageSize;
    public int current;

    /**
     * Takes current before pageSize, the reverse of the field order.
     */
    public EvaluationRequestBean(int clerkId, int score, int shopId, int userShopRole, int current, int pageSize) {
        this.clerkId = clerkId;
        this.score = score;
        this.shopId = shopId;
        this.userShopRole = userShopRole;
        this.current = current;
        this.pageSize = pageSize;
    }
}
