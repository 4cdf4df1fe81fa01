package base1;

/**
 * Reply of the information list query; the message screen is handed it whole.
 */
public class NoticeListBean {
}
