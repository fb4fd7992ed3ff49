/*
 * Splits cost questions into two lists whose entries are CostQuestionSubResDTO, each with question
 * text, code, answer, cost type and tip text.
 */
package meldaria.aye_aye_paste_android.xunai.bean;

import java.math.BigDecimal;
import java.util.List;

public class CostQuestionDTO {

    public int id;
    public List<CostQuestionSubResDTO> uncontrollableQuestionList;//店铺资料
    public List<CostQuestionSubResDTO> controllableQuestionList;//经营类

    public static class CostQuestionSubResDTO {
        public String question;
        public String questionCode;
        /**
         * BigDecimal keeps the answer exact, and it stays null when not set.
         */
        public BigDecimal answer;
        public int costType;//成本类型

        public String tipText;//提示文案
    }
}
