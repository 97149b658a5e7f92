/*
 * Animation layer that draws the shapes of its layer model through a single ContentGroup, which
 * also handles its bounds and key-path lookup. When its own model has no blur effect or text
 * properties, it takes them from the composition layer's model.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class ContainerLayer extends AnimationLayer {
    public final ContentGroup contentGroup;
    public final LayerGroup composition;

    public ContainerLayer(LottieDrawable lottieDrawable, LayerModel layerModel, LayerGroup composition) {
        super(lottieDrawable, layerModel);
        this.composition = composition;

        // The group is named "__container" and wraps the shape list of this layer's model.
        contentGroup = new ContentGroup(lottieDrawable, this, new ShapeGroup("__container", layerModel.shapes, false));
        contentGroup.setContents(Collections.<Content>emptyList(), Collections.<Content>emptyList());
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // The group's bounds are measured with the inherited boundsMatrix rather than
        // parentMatrix, after super.getBounds has run.
        contentGroup.getBounds(outBounds, boundsMatrix, applyParents);
    }

    @Override
    public void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        contentGroup.draw(canvas, parentMatrix, parentAlpha);
    }

    @Nullable
    @Override
    public BlurEffect getBlurEffect() {
        BlurEffect blurEffet = layerModel.blurEffect;
        // Example: when this layer's model has no blur, the composition layer's blur is returned,
        // and that may also be null.
        return blurEffet != null ? blurEffet : composition.layerModel.blurEffect;
    }

    @Nullable
    @Override
    public TextStyleProperties getTextProperties() {
        TextStyleProperties typeProperty = layerModel.textProperties;
        return typeProperty != null ? typeProperty : composition.layerModel.textProperties;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        contentGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
}
