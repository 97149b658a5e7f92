/*
 * A pooled list node carrying position, scale, an enabled flag and either a stroke anchor or a
 * fill binding. Each of the two setters fills the shared fields plus one style reference.
 */
package com;

public class DrawNode extends IntrusiveList<DrawNode> {
    public StyleBinding fill;
    public Anchor stroke;
    public float scale;
    public float positionX;
    public float positionY;
    public boolean enabled;

    public TextStyle shadow;

    /**
     * Leaves fill and shadow as they were; a node fresh from POOL has both null.
     */
    public void setNodeParams(float positionX, float positionY, Anchor stroke, float scale, boolean enabled){
        this.positionX = positionX;
        this.positionY = positionY;
        this.stroke = stroke;
        this.scale = scale;
        this.enabled = enabled;
    }

    public void setFillParams(float positionX, float positionY, StyleBinding fill, float scale, boolean enabled){
        this.positionX = positionX;
        this.positionY = positionY;
        this.fill = fill;
        this.scale = scale;
        this.enabled = enabled;
    }

    public static final ObjectPool<DrawNode> POOL = new ObjectPool(128) {

        @Override
        public boolean clearItem(IntrusiveList item) {
            // Clearing drops the style references but keeps position and enabled, so a reused node
            // must be set again through a setter.
            DrawNode node = (DrawNode)item;
            node.stroke = null;
            node.fill = null;
            node.shadow= null;
            node.scale = 0;
            return true;
        }

        @Override
        public IntrusiveList createItem() {
            return new DrawNode();
        }
    };
}
