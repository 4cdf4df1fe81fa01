/*
 * JxEDunWebViewHandler calls one of these per recognised action, passing that action's data string
 * unchanged.
 */
package basicmodule.web.view;

/**
 * 网页宿主的标题栏：网页通过 handleEDunWebViewAction 改标题、右侧菜单文字或图标，或另开一个网页。
 */
public interface IEDunWebView {

    void onModifyTitle(String title);

    /** 空文字隐藏右侧菜单 */
    void onRightMenuTxt(String txt);

    void onOpenUrl(String openUrl);

    /** 空地址隐藏右侧图标 */
    void onRightMenuIconUrl(String iconUrl);
}
