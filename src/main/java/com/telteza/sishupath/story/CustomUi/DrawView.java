/*
 * A finger-drawing view. Touches build a Path that is shown live over an off-screen bitmap. When
 * the finger lifts, the path is stamped into that bitmap through its own Canvas and then cleared.
 * The bitmap and canvas are created in onSizeChanged, so they exist only after the view has been
 * laid out, and onDraw, onTouchEvent and clearDrawing all use them. Brush width, colour or tiled
 * pattern, alpha and erase mode all live on the one stroke paint, so each change affects the
 * stroke in progress and every later one.
 */
package com.telteza.sishupath.story.CustomUi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.telteza.sishupath.story.R;

@SuppressWarnings("deprecation")
public class DrawView extends View {
    private Path path;
    private Paint paint,bitmapPaint;
    private Bitmap bitmap;
    private Canvas canvas;
    /**
     * The colour is ARGB with full alpha. Alpha is kept apart, from 0 to 255, so that
     * setPaintAlpha can apply it on top of the stored colour.
     */
    private int color=0xFF660000,alpha=255;
    private boolean erase=false;
    /**
     * brushSize is in pixels and is what the paint uses. lastBrushSize is only stored and returned
     * here and is never applied to the paint.
     */
    private float brushSize,lastBrushSize;

    public DrawView(Context context,AttributeSet attrs) {
        super(context, attrs);
        setupPaints();
    }
    private void setupPaints() {
        // The integer resource is used directly as pixels here, while setBrushSize scales its
        // argument by density.
        brushSize= getResources().getInteger(R.integer.medium_size);
        lastBrushSize=brushSize;
        //drawing
        path=new Path();
        //stroke paint
        paint=new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(brushSize);
        paint.setStyle(Paint.Style.STROKE);
        // Round joins and caps smooth the corners between the straight segments that successive
        // move events add.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        bitmapPaint=new Paint(Paint.DITHER_FLAG);
    }

    public void clearDrawing(){
        // CLEAR mode sets every pixel of the bitmap to transparent whatever colour is given. A
        // path still being drawn is not touched.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    public float getLastBrushSize() {
        return lastBrushSize;
    }

    public int getPaintAlpha(){
        // This converts 0–255 to a percentage, e.g. 128 gives 128/255*100 = 50.2, which rounds to
        // 50.
        return Math.round((float)alpha/255*100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The committed strokes are drawn first and the live path on top of them, so the stroke in
        // progress stays visible above earlier ones.
        canvas.drawBitmap(bitmap, 0,0, bitmapPaint);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A new, empty bitmap is made on each size change, so strokes drawn before a resize are
        // not carried over.
        bitmap= Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        canvas=new Canvas(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        float touchX =e.getX();
        float touchY =e.getY();
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                path.moveTo(touchX,touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(touchX,touchY);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(touchX,touchY);
                // Lifting the finger commits the path into the bitmap with the current paint, and
                // reset starts the next stroke empty.
                canvas.drawPath(path,paint);
                path.reset();
                break;
            default:
                // Other actions, such as cancel, are not consumed and trigger no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    public void setBrushSize(float newSize){
        // The size is in dip, so it is scaled by display density, e.g. 10 at density 2 gives 20
        // pixels.
        brushSize= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,newSize,getResources().getDisplayMetrics());
        paint.setStrokeWidth(brushSize);
    }

    public void setColor(String newColor){
        // invalidate only schedules a redraw, so the redraw runs after the paint changes below.
        invalidate();
        BitmapShader shader=null;
        if(!newColor.startsWith("#")){
            //a value without '#' names a drawable used as a tiled pattern
            int id = getResources().getIdentifier(newColor, "drawable", getContext().getPackageName());
            Bitmap pattern = BitmapFactory.decodeResource(getResources(),id);
            shader = new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // With the shader set, the pattern's pixels give the stroke its colour, and opaque
            // white resets the paint alpha to 255.
            paint.setColor(Color.WHITE);
        }else {
            // parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for
            // anything else. The colour's own alpha replaces the paint alpha.
            color=Color.parseColor(newColor);
            paint.setColor(color);
        }
        // In the '#' branch the shader is null, which removes any earlier pattern.
        paint.setShader(shader);

    }

    public void setErase(boolean isErase) {
        erase=isErase;
        if (erase){
            // With CLEAR, a stroke turns the bitmap pixels it covers transparent when it is
            // committed on ACTION_UP.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }else {
            paint.setXfermode(null);
        }
    }

    public void setLastBrushSize(float lastSize){
        lastBrushSize=lastSize;
    }

    public void setPaintAlpha(int newAlpha){
        // A percentage becomes 0–255, e.g. 50 gives 127.5, which rounds to 128. The stored colour
        // is set again before the alpha replaces its alpha byte.
        alpha = Math.round((float)newAlpha/100 * 255);
        paint.setColor(color);
        paint.setAlpha(alpha);
    }
}
