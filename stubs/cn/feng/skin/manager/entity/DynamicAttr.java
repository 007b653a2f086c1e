// Stand-in for the skin manager's DynamicAttr: a view attribute, by name, bound to a resource that a skin may replace.
package cn.feng.skin.manager.entity;

public class DynamicAttr {
    public final String attrName;
    public final int refResId;

    public DynamicAttr(String attrName, int refResId) {
        this.attrName = attrName;
        this.refResId = refResId;
    }
}
