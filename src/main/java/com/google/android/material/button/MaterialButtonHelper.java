/*
 * Builds and maintains the background drawable of a MaterialButton from its styled attributes and
 * later setter calls, with a different drawable structure depending on API level. On Lollipop and
 * later, loadFromAttributes installs a ripple wrapper around an inset layer that holds a white
 * fill shape tinted by the background tint and a transparent shape that carries the stroke. Below
 * Lollipop it installs an inset layer of a tinted fill and a white overlay tinted by the ripple
 * color; there the stroke is painted separately by drawStroke using strokePaint.
 * loadFromAttributes has to run before the setters matter, because the setters check the shape
 * fields for null and leave a background that was never built alone. The tint, tint-mode, stroke,
 * ripple and radius setters return early when the new value is the same (by reference for objects)
 * as the stored one.
 */
package com.google.android.material.button;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.ripple.RippleUtils;

class MaterialButtonHelper {
    /**
     * Fixed once in the static initializer, and every method uses it to choose between the ripple
     * structure and the compat structure.
     */
    private static final boolean isLollipopOrLater;
    private final MaterialButton view;
    @NonNull
    private final Paint strokePaint;
    @NonNull
    private final Rect tempRect;
    @NonNull
    private final RectF strokeRectF;
    /**
     * Pixel size read in loadFromAttributes; on both API paths it is also the corner radius of
     * every rounded shape.
     */
    private int cornerRadius;
    /**
     * The four insets are in pixels. They shrink the drawn background inside the view bounds and
     * are also added to the view's padding, so the content moves inward by the same amount.
     */
    private int insetLeft;
    private int insetRight;
    private int insetTop;
    private int insetBottom;
    @Nullable
    private PorterDuff.Mode backgroundTintMode;
    @Nullable
    private ColorStateList backgroundTint;
    @Nullable
    private ColorStateList strokeColor;
    @Nullable
    private ColorStateList rippleColor;
    private int strokeWidth;
    /**
     * fillShape, fillDrawable, rippleShape and rippleDrawable are built only by
     * createCompatBackground, so they stay null on Lollipop and later. The wrapped drawables are
     * the objects that receive tints.
     */
    @Nullable
    private GradientDrawable fillShape;
    @Nullable
    private Drawable fillDrawable;
    /**
     * Only setBackgroundOverwritten sets this, and nothing in this class clears it.
     */
    private boolean backgroundOverwritten = false;
    @Nullable
    private GradientDrawable rippleShape;
    @Nullable
    private Drawable rippleDrawable;
    /**
     * createRippleBackground rebuilds the three ripple shapes on each call and replaces these
     * references; only the most recent set belongs to the installed background.
     */
    @Nullable
    private GradientDrawable rippleFillShape;
    @Nullable
    private GradientDrawable rippleStrokeShape;
    @Nullable
    private GradientDrawable rippleMaskShape;

    public MaterialButtonHelper(MaterialButton button) {
        // Anti-aliased, so the rounded stroke corners are smoothed.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tempRect = new Rect();
        strokeRectF = new RectF();
        view = button;
    }

    /**
     * Example: with insetTop 6, insetBottom 6 and a 48 px tall view, the wrapped drawable is drawn
     * from y=6 to y=42.
     */
    private InsetDrawable createInsetDrawable(Drawable drawable) {
        return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    /**
     * Layer 0 (the fill) is drawn first and the ripple overlay is drawn on top of it. The tint
     * mode is applied only when one is set, so a null mode leaves the wrapper's default.
     */
    private Drawable createCompatBackground() {
        fillShape = new GradientDrawable();
        fillShape.setCornerRadius(cornerRadius + 1.0E-5F);
        // Opaque white, so the tint list alone decides the visible fill color.
        fillShape.setColor(Color.WHITE);
        fillDrawable = DrawableCompat.wrap(fillShape);
        DrawableCompat.setTintList(fillDrawable, backgroundTint);
        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(fillDrawable, backgroundTintMode);
        }

        rippleShape = new GradientDrawable();
        rippleShape.setCornerRadius(cornerRadius + 1.0E-5F);
        rippleShape.setColor(Color.WHITE);
        rippleDrawable = DrawableCompat.wrap(rippleShape);
        // The overlay shape is white, so its visible color for each state comes entirely from
        // rippleColor.
        DrawableCompat.setTintList(rippleDrawable, rippleColor);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{fillDrawable, rippleDrawable});
        return this.createInsetDrawable(layerDrawable);
    }

    /**
     * Does nothing until createRippleBackground has created rippleFillShape. A null tint mode
     * leaves the shape's current mode in place.
     */
    private void updateRippleFillTint() {
        if (rippleFillShape != null) {
            DrawableCompat.setTintList(rippleFillShape, backgroundTint);
            if (backgroundTintMode != null) {
                DrawableCompat.setTintMode(rippleFillShape, backgroundTintMode);
            }
        }

    }

    /**
     * Each call allocates new shapes, so callers that change stroke width or color call this again
     * to pick up the new values. The mask is not wrapped in the inset; updateMaskBounds applies
     * the insets to its bounds instead.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Drawable createRippleBackground() {
        rippleFillShape = new GradientDrawable();
        rippleFillShape.setCornerRadius(cornerRadius + 1.0E-5F);
        rippleFillShape.setColor(Color.WHITE);
        updateRippleFillTint();
        rippleStrokeShape = new GradientDrawable();
        rippleStrokeShape.setCornerRadius(cornerRadius + 1.0E-5F);
        // The fill is transparent, so only the stroke of this layer shows on top of the fill layer
        // below it.
        rippleStrokeShape.setColor(Color.TRANSPARENT);
        rippleStrokeShape.setStroke(strokeWidth, strokeColor);
        InsetDrawable rippleBackground = this.createInsetDrawable(new LayerDrawable(new Drawable[]{rippleFillShape, rippleStrokeShape}));
        rippleMaskShape = new GradientDrawable();
        rippleMaskShape.setCornerRadius(cornerRadius + 1.0E-5F);
        rippleMaskShape.setColor(Color.WHITE);
        return new MaterialButtonBackgroundDrawable(RippleUtils.convertToRippleDrawableColor(rippleColor), rippleBackground, rippleMaskShape);
    }

    /**
     * On Lollipop and later the stroke is part of rippleStrokeShape, so the whole background is
     * rebuilt; below Lollipop only a redraw is needed because drawStroke reads the updated
     * strokePaint. If Lollipop or later but the background was never built, nothing happens.
     */
    private void updateInternalBackground() {
        if (isLollipopOrLater && rippleStrokeShape != null) {
            view.setInternalBackground(createRippleBackground());
        } else if (!isLollipopOrLater) {
            view.invalidate();
        }

    }

    @Nullable
    private GradientDrawable getRippleStrokeShape() {
        // Follows the chain that createRippleBackground installs: the view background, then its
        // layer 0 (the InsetDrawable), then the inner LayerDrawable's layer 1 (the stroke shape).
        if (isLollipopOrLater && view.getBackground() != null) {
            RippleDrawable rippleDrawable = (RippleDrawable) view.getBackground();
            InsetDrawable insetDrawable = (InsetDrawable) rippleDrawable.getDrawable(0);
            LayerDrawable layerDrawable = (LayerDrawable) insetDrawable.getDrawable();
            return (GradientDrawable) layerDrawable.getDrawable(1);
        } else {
            return null;
        }
    }

    @Nullable
    private GradientDrawable getRippleFillShape() {
        // Same chain as getRippleStrokeShape, but returns layer 0 of the inner LayerDrawable,
        // which is the fill shape.
        if (isLollipopOrLater && view.getBackground() != null) {
            RippleDrawable rippleDrawable = (RippleDrawable) view.getBackground();
            InsetDrawable insetDrawable = (InsetDrawable) rippleDrawable.getDrawable(0);
            LayerDrawable layerDrawable = (LayerDrawable) insetDrawable.getDrawable();
            return (GradientDrawable) layerDrawable.getDrawable(0);
        } else {
            return null;
        }
    }

    /**
     * isBackgroundOverwritten reports this flag, not whether backgroundTint is non-null.
     */
    void setBackgroundOverwritten() {
        backgroundOverwritten = true;
        view.setSupportBackgroundTintList(backgroundTint);
        view.setSupportBackgroundTintMode(backgroundTintMode);
    }

    /**
     * Sets the base color directly on whichever fill shape the current API path built. If that
     * shape does not exist yet, the method returns without doing anything.
     */
    void setBackgroundColor(int color) {
        GradientDrawable shape;
        if (isLollipopOrLater && rippleFillShape != null) {
            shape = rippleFillShape;
        } else {
            // Reached on Lollipop and later with no rippleFillShape, or below Lollipop with no
            // fillShape; both cases return.
            if (isLollipopOrLater || fillShape == null) {
                return;
            }

            shape = fillShape;
        }

        shape.setColor(color);
    }

    /**
     * Takes height before width. Example: width 200, height 48 and all insets 4 give mask bounds
     * (4, 4, 196, 44), which match the inset area of the background.
     */
    void updateMaskBounds(int height, int width) {
        if (rippleMaskShape != null) {
            rippleMaskShape.setBounds(insetLeft, insetTop, width - insetRight, height - insetBottom);
        }

    }

    /**
     * Below Lollipop a new tint is applied only once the compat fill wrapper exists; otherwise it
     * is just stored and used when the background is built.
     */
    void setSupportBackgroundTintList(@Nullable ColorStateList tint) {
        if (backgroundTint != tint) {
            backgroundTint = tint;
            if (isLollipopOrLater) {
                updateRippleFillTint();
            } else if (fillDrawable != null) {
                DrawableCompat.setTintList(fillDrawable, backgroundTint);
            }

        }
    }

    /**
     * Missing dimension attributes default to 0. The tint mode is parsed from an int attribute
     * read with -1 as its default, with SRC_IN passed as the fallback.
     */
    public void loadFromAttributes(TypedArray attributes) {
        insetLeft = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
        insetRight = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
        insetTop = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
        insetBottom = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);
        cornerRadius = attributes.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, 0);
        strokeWidth = attributes.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
        backgroundTintMode = ViewUtils.parseTintMode(attributes.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
        backgroundTint = MaterialResources.getColorStateList(view.getContext(), attributes, R.styleable.MaterialButton_backgroundTint);
        strokeColor = MaterialResources.getColorStateList(view.getContext(), attributes, R.styleable.MaterialButton_strokeColor);
        rippleColor = MaterialResources.getColorStateList(view.getContext(), attributes, R.styleable.MaterialButton_rippleColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // The stroke color is resolved once for the drawable state at this moment; 0 is used when
        // there is no stroke color.
        strokePaint.setColor(strokeColor != null ? strokeColor.getColorForState(view.getDrawableState(), 0) : 0);
        // Padding is saved before the background is installed, because setting a background can
        // change the view's padding. The saved values plus the insets are then applied, so
        // paddingTop 12 with insetTop 6 becomes 18.
        int paddingStart = ViewCompat.getPaddingStart(view);
        int paddingTop = view.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(view);
        int paddingBottom = view.getPaddingBottom();
        Drawable internalBackground = isLollipopOrLater ? this.createRippleBackground() : this.createCompatBackground();
        view.setInternalBackground(internalBackground);
        ViewCompat.setPaddingRelative(view, paddingStart + insetLeft, paddingTop + insetTop, paddingEnd + insetRight, paddingBottom + insetBottom);
    }

    /**
     * Draws only when there is a canvas, a stroke color and a positive width, and reads the bounds
     * of the view's current background. A stroke is centered on its path, so the rectangle is
     * pulled in by half the width. Example: bounds 200x48, width 2 and insets 4 give the rect (5,
     * 5, 195, 43), and a radius of 8 becomes 7.
     */
    void drawStroke(Canvas canvas) {
        if (canvas != null && strokeColor != null && strokeWidth > 0) {
            tempRect.set(view.getBackground().getBounds());
            strokeRectF.set(tempRect.left + strokeWidth / 2.0F + insetLeft, tempRect.top + strokeWidth / 2.0F + insetTop, tempRect.right - strokeWidth / 2.0F - insetRight, tempRect.bottom - strokeWidth / 2.0F - insetBottom);
            float effectiveRadius = cornerRadius - strokeWidth / 2.0F;
            canvas.drawRoundRect(strokeRectF, effectiveRadius, effectiveRadius, strokePaint);
        }

    }

    /**
     * Below Lollipop a null mode is stored but not applied to the fill wrapper.
     */
    void setSupportBackgroundTintMode(@Nullable PorterDuff.Mode tintMode) {
        if (backgroundTintMode != tintMode) {
            backgroundTintMode = tintMode;
            if (isLollipopOrLater) {
                updateRippleFillTint();
            } else if (fillDrawable != null && backgroundTintMode != null) {
                DrawableCompat.setTintMode(fillDrawable, backgroundTintMode);
            }

        }
    }

    /**
     * Updates the paint for drawStroke and, through updateInternalBackground, the ripple stroke
     * shape or a redraw.
     */
    void setStrokeWidth(int strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            strokePaint.setStrokeWidth(strokeWidth);
            updateInternalBackground();
        }

    }

    /**
     * On Lollipop and later the installed RippleDrawable's color is changed in place without a
     * rebuild. Below Lollipop the overlay wrapper is retinted.
     */
    void setRippleColor(@Nullable ColorStateList rippleColor) {
        if (this.rippleColor != rippleColor) {
            this.rippleColor = rippleColor;
            if (isLollipopOrLater && view.getBackground() instanceof RippleDrawable) {
                ((RippleDrawable) view.getBackground()).setColor(rippleColor);
            } else if (!isLollipopOrLater && rippleDrawable != null) {
                DrawableCompat.setTintList(rippleDrawable, rippleColor);
            }

        }
    }

    boolean isBackgroundOverwritten() {
        return backgroundOverwritten;
    }

    @Nullable
    ColorStateList getSupportBackgroundTintList() {
        return backgroundTint;
    }

    PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTintMode;
    }

    @Nullable
    ColorStateList getRippleColor() {
        return rippleColor;
    }

    @Nullable
    ColorStateList getStrokeColor() {
        return strokeColor;
    }

    int getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * On Lollipop and later the radius is written to all three stored ripple shapes, but only when
     * all three exist. Below Lollipop both compat shapes are updated and the view is redrawn.
     */
    void setCornerRadius(int radius) {
        if (cornerRadius != radius) {
            cornerRadius = radius;
            if (isLollipopOrLater && rippleFillShape != null && rippleStrokeShape != null && rippleMaskShape != null) {
                // On API 21 exactly, the shapes found through the installed background chain are
                // also updated, in addition to the stored references.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                    GradientDrawable fillShape = getRippleFillShape();
                    fillShape.setCornerRadius(radius + 1.0E-5F);
                    GradientDrawable strokeShape = getRippleStrokeShape();
                    strokeShape.setCornerRadius(radius + 1.0E-5F);
                }

                rippleFillShape.setCornerRadius(radius + 1.0E-5F);
                rippleStrokeShape.setCornerRadius(radius + 1.0E-5F);
                rippleMaskShape.setCornerRadius(radius + 1.0E-5F);
            } else if (!isLollipopOrLater && fillShape != null && rippleShape != null) {
                fillShape.setCornerRadius(radius + 1.0E-5F);
                rippleShape.setCornerRadius(radius + 1.0E-5F);
                view.invalidate();
            }

        }
    }

    int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * strokePaint is recolored for drawStroke, and the ripple stroke layer is rebuilt or the view
     * redrawn.
     */
    void setStrokeColor(@Nullable ColorStateList strokeColor) {
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor;
            strokePaint.setColor(strokeColor != null ? strokeColor.getColorForState(view.getDrawableState(), 0) : 0);
            updateInternalBackground();
        }
    }

    static {
        // Lollipop is the first level with RippleDrawable.
        isLollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
