/*
 * Fills the union of the path contents that follow it with a linear or radial gradient shader, and
 * applies opacity, color filter, blur and drop shadow to its paint. The constructor takes the
 * start point, end point, color stop and opacity animations from the fill model, registers itself
 * as their listener and adds them to the layer, so a value change invalidates the drawable.
 * setContents collects the paths. draw rebuilds one combined path in parent space on every call
 * and looks up a shader by a hash of animation progress. On a miss it builds a new shader and
 * caches it. addValueCallback overrides or swaps single animations at runtime.
 */
package com;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills content with a linear or radial gradient.
 */
public class GradientFillContent implements DrawingContent, KeyframeAnimation.AnimationUpdateListener, KeyPathElementContent {
  /**
   * Scratch path rebuilt from all collected paths on every getBounds and draw call; its fill type
   * comes from the model.
   */
  public final Path path = new Path();
  public final Paint paint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);

  public final RectF bounds = new RectF();
  /**
   * Path contents gathered by setContents, in the order they appear after this content.
   */
  public final List<PathContent> paths = new ArrayList<>();
  public final boolean hidden;
  public final KeyframeAnimation<GradientColor, GradientColor> gradientColorStops;
  public final KeyframeAnimation<Integer, Integer> opacityAnimation;
  public final KeyframeAnimation<PointF, PointF> startPointAnimation;
  public final KeyframeAnimation<PointF, PointF> endPointAnimation;
  public final ShapeLayer layer;

  public final int gradientType;
  @Nullable
  public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  public final LottieDrawable lottieDrawable;

  @Nullable
  public ValueCallbackAnimation gradientColorAnimation;

  @Nullable
  public KeyframeAnimation<Float, Float> blurRadiusAnimation;
  /**
   * Last blur radius applied, so a new BlurMaskFilter is built only when the radius changes.
   */
  public float previousBlurRadius = 0f;

  @Nullable
  public TransformAnimator dropShadow;

  public final @NonNull String name;
  /**
   * Number of steps the animation progress is rounded to when looking up cached gradients.
   */
  public final int cacheSteps;

  public GradientFillContent(final LottieDrawable lottieDrawable, ShapeLayer layer,
                             GradientFillModel fill) {
    this.layer = layer;
    name = fill.name;
    hidden = fill.hidden;
    this.lottieDrawable = lottieDrawable;
    gradientType = fill.gradientType;

    path.setFillType(fill.fillType);
    // One step per 32 ms of the composition, truncated. For example, 2 seconds gives 62 steps.
    cacheSteps = (int) (lottieDrawable.composition.getDuration() / 32f);
    gradientColorStops = fill.colorStops.getAnimation();
    gradientColorStops.listeners.add(this);
    layer.addAnimation(gradientColorStops);
    opacityAnimation = fill.opacity.getAnimation();
    opacityAnimation.listeners.add(this);
    layer.addAnimation(opacityAnimation);
    startPointAnimation = fill.startPoint.getAnimation();
    startPointAnimation.listeners.add(this);
    layer.addAnimation(startPointAnimation);
    endPointAnimation = fill.endPoint.getAnimation();
    endPointAnimation.listeners.add(this);
    layer.addAnimation(endPointAnimation);

    // Blur and drop shadow are set up only when the layer defines them; addValueCallback can still
    // create the blur animation later.
    if (layer.getBlurRadius() != null) {
      blurRadiusAnimation = layer.getBlurRadius().animation.getAnimation();
      blurRadiusAnimation.listeners.add(this);
      layer.addAnimation(blurRadiusAnimation);
    }

    if (layer.getDropShadow() != null) {
      dropShadow = new TransformAnimator(this, layer, layer.getDropShadow());
    }
  }

  /**
   * Each registered animation calls this when its value changes, and a redraw is requested from
   * the drawable.
   */
  @Override public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  /**
   * Only contents after this one are considered, and only PathContent entries are kept;
   * contentsBefore is ignored.
   */
  @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contentsAfter.size(); i++) {
      Content content = contentsAfter.get(i);
      if (content instanceof PathContent) {
        paths.add((PathContent) content);
      }
    }
  }

  @Override public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  /**
   * Bounds come from the same combined path that draw builds, with each path transformed by
   * parentMatrix and computed with exact set to false.
   */
  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    path.reset();
    for (int i = 0; i < paths.size(); i++) {
      path.addPath(paths.get(i).getPath(), parentMatrix);
    }
    path.computeBounds(outBounds, false);
    // Pad the bounds by one pixel on each side.
    outBounds.set(
        outBounds.left - 1,
        outBounds.top - 1,
        outBounds.right + 1,
        outBounds.bottom + 1);
  }

  /**
   * With no gradient color callback, the given array is returned untouched. Otherwise the
   * callback's colors are copied into the given array in place when the lengths match, or into a
   * new array when they don't. For example, three stops and a four-color callback yield a new
   * int[4].
   */
  public final int[] resolveColors(int[] colors) {
    if (gradientColorAnimation != null) {
      Integer[] animationColors = (Integer[]) gradientColorAnimation.getValue();
      if (colors.length == animationColors.length) {
        for (int i = 0; i < colors.length; i++) {
          colors[i] = animationColors[i];
        }
      } else {
        colors = new int[animationColors.length];
        for (int i = 0; i < animationColors.length; i++) {
          colors[i] = animationColors[i];
        }
      }
    }
    return colors;
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    SectionTracer.beginSection("GradientFillContent#draw");

    path.reset();

    for (int i = 0; i < paths.size(); i++) {
      path.addPath(paths.get(i).getPath(), parentMatrix);
    }

    path.computeBounds(bounds, false);

    Shader shader;
    // Gradient type 1 is linear, every other type is radial.
    if (gradientType == 1) {
      // The cache is checked before any animation value is read; a hit reuses a shader built for
      // the same rounded progress of start, end and colors.
      long gradientHash = getGradientHash();
      LinearGradient gradient = linearGradientCache.get(gradientHash);
      if (gradient == null) {
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = gradientColorStops.getValue();
        int[] colors = resolveColors(gradientColor.colors);
        float[] positions = gradientColor.positions;

        gradient =
            new LinearGradient(
                startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
        linearGradientCache.put(gradientHash, gradient);
      }
      shader = gradient;
    } else {
      long gradientHash = getGradientHash();
      RadialGradient gradient = radialGradientCache.get(gradientHash);
      if (gradient == null) {
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = gradientColorStops.getValue();
        int[] colors = resolveColors(gradientColor.colors);
        float[] positions = gradientColor.positions;

        float x0 = startPoint.x;
        float y0 = startPoint.y;
        float x1 = endPoint.x;
        float y1 = endPoint.y;

        // The radius is the distance from the start point to the end point; for example, start
        // (10,10) and end (13,14) give 5. Coincident points give 0, which is replaced by 0.001
        // because RadialGradient rejects a radius of zero or less.
        float hypotenuse = (float) Math.hypot(x1 - x0, y1 - y0);
        float r = hypotenuse <= 0 ? .001f : hypotenuse;
        gradient =
            new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(gradientHash, gradient);
      }
      shader = gradient;
    }
    // The path was already mapped by parentMatrix, while the gradient points are in the layer's
    // own space, so the same matrix is set on the shader to line the two up.
    shader.setLocalMatrix(parentMatrix);
    paint.setShader(shader);

    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    if (blurRadiusAnimation != null) {
      float blurRadius = blurRadiusAnimation.getValue();
      // A radius of 0 removes any mask filter; an unchanged nonzero radius keeps the filter
      // already on the paint.
      if (blurRadius == 0f) {
        paint.setMaskFilter(null);
      } else if (blurRadius != previousBlurRadius) {
        BlurMaskFilter blur = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blur);
      }
      previousBlurRadius = blurRadius;
    }

    if (dropShadow != null) {
      dropShadow.applyTo(paint);
    }

    // Parent alpha (0 to 255) is combined with opacity (a percentage). For example, parent 255 and
    // opacity 50 give 127 after truncation, and the result is then clamped to 0..255.
    int alpha = (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255);
    paint.setAlpha(MathUtils.clamp(alpha, 0, 255));
    canvas.drawPath(path, paint);
    SectionTracer.endSection("GradientFillContent#draw");
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    // Opacity and blur keep their animation and only swap its valueCallback. Color filter and
    // gradient color replace the whole animation, removing the old one from layer.animations
    // first.
    if (property == LottieProperty.OPACITY) {
      opacityAnimation.valueCallback = (LottieValueCallback<Integer>) callback;
    } else if (property == LottieProperty.COLOR_FILTER) {
      if (colorFilterAnimation != null) {
        layer.animations.remove(colorFilterAnimation);
      }
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackAnimation<>((LottieValueCallback<ColorFilter>) callback, null);
        colorFilterAnimation.listeners.add(this);
        layer.addAnimation(colorFilterAnimation);
      }
    } else if (property == LottieProperty.GRADIENT_COLOR) {
      if (gradientColorAnimation != null) {
        layer.animations.remove(gradientColorAnimation);
      }
      if (callback == null) {
        gradientColorAnimation = null;
      } else {
        // Cached shaders hold the colors they were built with, so both caches are cleared when a
        // gradient color callback is installed.
        linearGradientCache.clear();
        radialGradientCache.clear();
        gradientColorAnimation = new ValueCallbackAnimation<>((LottieValueCallback<Integer[]>) callback, null);
        gradientColorAnimation.listeners.add(this);
        layer.addAnimation(gradientColorAnimation);
      }
    } else if (property == LottieProperty.BLUR_RADIUS) {
      if (blurRadiusAnimation != null) {
        blurRadiusAnimation.valueCallback = (LottieValueCallback<Float>) callback;
      } else {
        blurRadiusAnimation = new ValueCallbackAnimation<>((LottieValueCallback<Float>) callback, null);
        blurRadiusAnimation.listeners.add(this);
        layer.addAnimation(blurRadiusAnimation);
      }
    } else if (property == LottieProperty.DROP_SHADOW_COLOR && dropShadow != null) {
      dropShadow.shadowColor.valueCallback = (LottieValueCallback<Integer>) callback;
    } else if (property == LottieProperty.DROP_SHADOW_OPACITY && dropShadow != null) {
      dropShadow.setOpacityCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.DROP_SHADOW_DISTANCE && dropShadow != null) {
      dropShadow.distance.valueCallback = (LottieValueCallback<Float>) callback;
    } else if (property == LottieProperty.DROP_SHADOW_DIRECTION && dropShadow != null) {
      dropShadow.direction.valueCallback = (LottieValueCallback<Float>) callback;
    } else if (property == LottieProperty.DROP_SHADOW_RADIUS && dropShadow != null) {
      dropShadow.radius.valueCallback = (LottieValueCallback<Float>) callback;
    }
  }

  @Override
  public String getName() {
    return name;
  }

  /**
   * Shader caches keyed by getGradientHash; since gradientType is fixed at construction, only the
   * map matching it is ever filled.
   */
  public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
  public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();

  /**
   * Progress values are rounded to cacheSteps and combined in order, each in base cacheSteps + 1.
   * For example, with 10 steps, start 0.5, end 0 and color 1.0 give ((17*11+5)*11+0)*11+10 =
   * 23242. Int overflow wraps before the result widens to long.
   */
  public final int getGradientHash() {
    // For progress in 0 to 1, rounding progress times cacheSteps gives 0..cacheSteps, which keeps
    // each value below the base cacheSteps + 1.
    int startPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
    int endPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
    int colorProgress = Math.round(gradientColorStops.progress * cacheSteps);

    int hash = 17;
    hash = hash * (cacheSteps + 1) + startPointProgress;
    hash = hash * (cacheSteps + 1) + endPointProgress;
    hash = hash * (cacheSteps + 1) + colorProgress;
    return hash;
  }
}
