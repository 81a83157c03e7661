/*
 * A RelativeLayout whose children are clipped to rounded corners. After the children draw into an
 * offscreen layer, each corner with a positive radius gets the region outside its quarter circle
 * painted with a DST_OUT paint, which clears those pixels before the layer is restored onto the
 * canvas. Radii come from the RoundAngleLayout attributes, where roundlayout_radius is the
 * fallback for every corner that has no attribute of its own.
 */
package com.module.module_lib_kotlin.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.module.module_lib_kotlin.R

class RoundAngleRelativeLayout : RelativeLayout {

    /**
     * Radii in pixels; all of them remain 0 when no AttributeSet is given, so every corner stays
     * square.
     */
    private var topLeftRadius = 0f

    private var topRightRadius = 0f

    private var bottomLeftRadius = 0f

    private var bottomRightRadius = 0f

    /**
     * Only the alpha of this paint matters under DST_OUT; its antialiased edge yields partial
     * erasure along each arc.
     */
    private var roundPaint: Paint? = null

    private var imagePaint: Paint? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The TypedArray is recycled once the five reads are done; none of its values are needed after
     * the constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleLayout)
            val radius = typedArray.getDimension(R.styleable.RoundAngleLayout_roundlayout_radius, 0f)
            topLeftRadius = typedArray.getDimension(R.styleable.RoundAngleLayout_roundlayout_topLeftRadius, radius)
            topRightRadius = typedArray.getDimension(R.styleable.RoundAngleLayout_roundlayout_topRightRadius, radius)
            bottomLeftRadius = typedArray.getDimension(R.styleable.RoundAngleLayout_roundlayout_bottomLeftRadius, radius)
            bottomRightRadius = typedArray.getDimension(R.styleable.RoundAngleLayout_roundlayout_bottomRightRadius, radius)
            typedArray.recycle()
        }
        // DST_OUT erases the drawn corner shapes from the saved layer
        roundPaint = Paint()
        roundPaint?.color = Color.WHITE
        roundPaint?.isAntiAlias = true
        roundPaint?.style = Paint.Style.FILL
        roundPaint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        imagePaint = Paint()
        imagePaint?.xfermode = null
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // saveLayer spans the whole canvas, so the erasure affects only this layer. The children
        // must be drawn before the corner paths, and restore must come last, or the corners would
        // be covered or never composited.
        canvas?.saveLayer(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), imagePaint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        drawTopLeft(canvas)
        drawTopRight(canvas)
        drawBottomLeft(canvas)
        drawBottomRight(canvas)
        canvas?.restore()
    }

    /**
     * Example with r = 10: the path runs (0,10), (0,0), (10,0), then the arc on (0,0,20,20) sweeps
     * from -90° back to 180°, ending at the start point, so close adds no visible edge.
     */
    private fun drawTopLeft(canvas: Canvas?) {
        if (topLeftRadius > 0f) {
            val path = Path()
            path.moveTo(0f, topLeftRadius)
            path.lineTo(0f, 0f)
            path.lineTo(topLeftRadius, 0f)
            val rectF = RectF(0f, 0f, topLeftRadius * 2f, topLeftRadius * 2)
            path.arcTo(rectF, -90f, -90f)
            path.close()
            canvas?.drawPath(path, roundPaint!!)
        }
    }

    /**
     * For w = 200 and r = 10, the path runs (190,0), (200,0), (200,10), then along the arc on
     * (180,0,200,20) from 0° back to -90°, ending at (190,0).
     */
    private fun drawTopRight(canvas: Canvas?) {
        if (topRightRadius > 0f) {
            val w = width.toFloat()
            val path = Path()
            path.moveTo(w - topRightRadius, 0f)
            path.lineTo(w, 0f)
            path.lineTo(w, topRightRadius)
            val rectF = RectF(w - topRightRadius * 2, 0f, w, topRightRadius * 2)
            path.arcTo(rectF, 0f, -90f)
            path.close()
            canvas?.drawPath(path, roundPaint!!)
        }
    }

    /**
     * The arc on (0,h-2r,2r,h) starts at 90°, the point (r,h), and sweeps forward to 180°, the
     * point (0,h-r).
     */
    private fun drawBottomLeft(canvas: Canvas?) {
        if (bottomLeftRadius > 0f) {
            val h = height.toFloat()
            val path = Path()
            path.moveTo(0f, h - bottomLeftRadius)
            path.lineTo(0f, h)
            path.lineTo(bottomLeftRadius, h)
            val rectF = RectF(0f, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h)
            path.arcTo(rectF, 90f, 90f)
            path.close()
            canvas?.drawPath(path, roundPaint!!)
        }
    }

    /**
     * Int width and height are promoted to Float when combined with the radius; the arc runs from
     * 0°, the point (w,h-r), forward to 90°, the point (w-r,h).
     */
    private fun drawBottomRight(canvas: Canvas?) {
        if (bottomRightRadius > 0f) {
            val h = height
            val w = width
            val path = Path()
            path.moveTo(w.toFloat() - bottomRightRadius, h.toFloat())
            path.lineTo(w.toFloat(), h.toFloat())
            path.lineTo(w.toFloat(), h - bottomRightRadius)
            val rectF = RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w.toFloat(), h.toFloat())
            path.arcTo(rectF, 0f, 90f)
            path.close()
            canvas?.drawPath(path, roundPaint!!)
        }
    }

}
