package listener;

/**
 * detail: IM 服务监听处理 - 注册 IM 监听、初始化 IM 参数
 */
public interface RIMListener {

    void dealIMListener();

    void initIMParams();
}
