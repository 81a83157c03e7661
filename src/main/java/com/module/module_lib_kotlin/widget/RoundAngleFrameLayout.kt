/*
 * A FrameLayout that clips its children to rounded corners by erasing corner pixels after the
 * children are drawn. The constructor reads one shared radius from the RoundAngleLayout
 * attributes, lets each corner override it, and prepares two paints. dispatchDraw opens an
 * offscreen layer and lets the children draw into it. Each corner method then fills the area
 * outside its quarter circle with the DST_OUT paint, and restore composites the trimmed layer onto
 * the real canvas. A corner whose radius is zero or negative is left square.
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
import android.widget.FrameLayout
import com.module.module_lib_kotlin.R

class RoundAngleFrameLayout : FrameLayout {

    /**
     * Corner radii in pixels from getDimension; all of them stay 0 when the view is built without
     * attributes, so nothing is trimmed.
     */
    private var topLeftRadius = 0f

    private var topRightRadius = 0f

    private var bottomLeftRadius = 0f

    private var bottomRightRadius = 0f


    /**
     * Erasing paint for the corner shapes; under DST_OUT only the source alpha counts, so the
     * white color never shows, and antialiasing leaves partly transparent pixels along the arc.
     */
    private var roundPaint: Paint? = null

    /**
     * Paint passed to saveLayer; with no xfermode, the layer is blended back with the normal
     * source-over mode on restore.
     */
    private var imagePaint: Paint? = null

    /**
     * Both shorter constructors delegate to the three-argument one, so attribute reading and paint
     * setup happen in one place.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleLayout)
            val radius = typedArray.getDimension(R.styleable.RoundAngleLayout_roundlayout_radius, 0f)
            // A per-corner attribute wins when it is set; otherwise the shared radius, or 0, is
            // used. Example: radius 8dp with topLeftRadius 0 squares just that corner.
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
        // The layer keeps DST_OUT from erasing what lies beneath this view. The order of saving,
        // drawing the children, erasing the corners and restoring must stay as it is, since
        // corners drawn before the children would be painted over.
        canvas?.saveLayer(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), imagePaint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        drawTopLeft(canvas)
        drawTopRight(canvas)
        drawBottomLeft(canvas)
        drawBottomRight(canvas)
        canvas?.restore()
    }

    /**
     * With r = 20, the path runs (0,20), (0,0), (20,0); arcTo on the oval (0,0,40,40) then starts
     * at -90°, the point (20,0), and sweeps back 90° to (0,20), enclosing the sliver outside the
     * curve.
     */
    private fun drawTopLeft(canvas: Canvas?) {
        if (topLeftRadius > 0f) {
            val path = Path()
            path.moveTo(0f, topLeftRadius)
            path.lineTo(0f, 0f)
            path.lineTo(topLeftRadius, 0f)
            path.arcTo(
                    RectF(
                            0f,
                            0f,
                            topLeftRadius * 2,
                            topLeftRadius * 2
                    ),
                    -90f,
                    -90f
            )
            path.close()
            canvas?.drawPath(path, roundPaint!!)
        }
    }

    /**
     * Mirror of the top-left corner against the width: with w = 100 and r = 20, the path goes
     * (80,0), (100,0), (100,20), then along the arc on (60,0,100,40) from 0° back to -90°, ending
     * at (80,0).
     */
    private fun drawTopRight(canvas: Canvas?) {
        if (topRightRadius > 0f) {
            val w = width.toFloat()
            val path = Path()
            path.moveTo(w - topRightRadius, 0f)
            path.lineTo(w, 0f)
            path.lineTo(w, topRightRadius)
            path.arcTo(
                    RectF(
                            w - topRightRadius * 2,
                            0f,
                            w,
                            0f + topRightRadius * 2
                    ),
                    0f,
                    -90f
            )
            path.close()
            canvas?.drawPath(path, roundPaint!!)
        }
    }

    /**
     * Uses the view height: the arc on (0,h-2r,2r,h) starts at 90°, the point (r,h), and sweeps
     * forward to 180°, the point (0,h-r), where the path began.
     */
    private fun drawBottomLeft(canvas: Canvas?) {
        if (bottomLeftRadius > 0f) {
            val h = height.toFloat()
            val path = Path()
            path.moveTo(0f, h - bottomLeftRadius)
            path.lineTo(0f, h)
            path.lineTo(bottomLeftRadius, h)
            path.arcTo(
                    RectF(
                            0f,
                            h - bottomLeftRadius * 2,
                            0f + bottomLeftRadius * 2,
                            h
                    ),
                    90f,
                    90f
            )
            path.close()
            canvas?.drawPath(path, roundPaint!!)
        }
    }

    /**
     * width and height stay Int here and are promoted to Float when combined with the radius; the
     * arc goes from 0°, the point (w,h-r), forward 90° to (w-r,h).
     */
    private fun drawBottomRight(canvas: Canvas?) {
        if (bottomRightRadius > 0f) {
            val h = height
            val w = width
            val path = Path()
            path.moveTo(w.toFloat() - bottomRightRadius, h.toFloat())
            path.lineTo(w.toFloat(), h.toFloat())
            path.lineTo(w.toFloat(), h - bottomRightRadius)
            path.arcTo(
                    RectF(
                            w - bottomRightRadius * 2,
                            h - bottomRightRadius * 2,
                            w.toFloat(),
                            h.toFloat()
                    ),
                    0f,
                    90f
            )
            path.close()
            canvas?.drawPath(path, roundPaint!!)
        }
    }

}
