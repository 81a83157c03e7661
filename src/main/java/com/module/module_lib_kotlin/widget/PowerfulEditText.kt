/*
 * Adds a tappable icon at the end edge of the AppCompat edit box that either empties the text or
 * switches password masking on and off. The constructors capture the layout's compound drawables
 * once. After that, every text change, focus change, mode change and visibility switch goes
 * through updateRightIcon, which asks isIconShowing whether an icon belongs there and currentIcon
 * which one, and re-applies the drawables only when that choice changes. onTouchEvent turns a
 * release over the end strip into the clear or toggle action, and that action loops back through
 * updateRightIcon. When the layout gives no icon, two small Drawable classes paint a default cross
 * or eye.
 */
package com.module.module_lib_kotlin.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * 带右侧功能图标的输入框.
 * funcType [TYPE_CLEAR]: the icon clears the text; it shows while the box has focus and text.
 * funcType [TYPE_PASSWORD]: the icon switches the password between hidden and shown.
 * The icon is the drawableEnd/drawableRight given in the layout, or a drawn default.
 * setRightIconVisible(false) removes the icon altogether (e.g. for read-only rows).
 */
open class PowerfulEditText : AppCompatEditText {

    companion object {
        /**
         * Values for funcType; any value other than TYPE_PASSWORD takes the clear branch in
         * currentIcon, isIconShowing and onTouchEvent alike.
         */
        const val TYPE_CLEAR = 0
        const val TYPE_PASSWORD = 1
    }

    /**
     * 右侧图标的功能: [TYPE_CLEAR] 清空, [TYPE_PASSWORD] 显示/隐藏密码
     */
    var funcType: Int = TYPE_CLEAR
        set(value) {
            // The field initializer does not run this setter, so a new box starts in clear mode
            // with no masking; entering password mode always restarts hidden, while going back to
            // TYPE_CLEAR keeps whatever transformation is in place.
            field = value
            if (value == TYPE_PASSWORD) {
                passwordShown = false
                transformationMethod = PasswordTransformationMethod.getInstance()
            }
            updateRightIcon()
        }

    /**
     * False hides the icon in every mode, and onTouchEvent then never intercepts a touch.
     */
    private var rightIconEnabled = true
    private var passwordShown = false
    private var customIcon: Drawable? = null
    private var shownIcon: Drawable? = null
    /**
     * Lets the first updateRightIcon call go through even though "no icon" and the initial null
     * shownIcon compare equal.
     */
    private var iconApplied = false
    /**
     * The other three slots as found at construction; each apply passes them again so that only
     * the end slot changes.
     */
    private var startDrawable: Drawable? = null
    private var topDrawable: Drawable? = null
    private var bottomDrawable: Drawable? = null
    /**
     * 18dp in pixels rounded to the nearest: at density 3.0 this is 54.5, truncated to 54.
     */
    private val iconSize = (18 * resources.displayMetrics.density + 0.5f).toInt()
    /**
     * Built on first use, so a box that never shows a default icon never creates one.
     */
    private val clearIcon: Drawable by lazy { ClearDrawable(iconSize) }
    private val eyeOpenIcon: Drawable by lazy { EyeDrawable(true, iconSize) }
    private val eyeClosedIcon: Drawable by lazy { EyeDrawable(false, iconSize) }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Each slot prefers the start/end drawable and falls back to left/right, so either kind of
        // layout attribute is picked up.
        val relative = compoundDrawablesRelative
        val absolute = compoundDrawables
        startDrawable = relative[0] ?: absolute[0]
        topDrawable = relative[1] ?: absolute[1]
        customIcon = relative[2] ?: absolute[2]
        bottomDrawable = relative[3] ?: absolute[3]
        // A drawable that reports no intrinsic size (0 or below) gets iconSize on that side
        // instead.
        customIcon?.let { it.setBounds(0, 0, it.intrinsicWidth.takeIf { w -> w > 0 } ?: iconSize,
            it.intrinsicHeight.takeIf { h -> h > 0 } ?: iconSize) }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Makes the clear icon appear with the first typed character and vanish when the
                // text becomes empty.
                updateRightIcon()
            }
        })
        // Always applies, since iconApplied is still false; when the icon starts hidden, this call
        // removes the layout's end drawable.
        updateRightIcon()
    }

    /**
     * 是否显示右侧图标
     */
    fun setRightIconVisible(visible: Boolean) {
        rightIconEnabled = visible
        updateRightIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateRightIcon()
    }

    /**
     * A custom icon wins in both modes and ignores passwordShown, so a toggle leaves the same
     * drawable in place and updateRightIcon returns early.
     */
    private fun currentIcon(): Drawable {
        customIcon?.let { return it }
        return when {
            funcType != TYPE_PASSWORD -> clearIcon
            passwordShown -> eyeOpenIcon
            else -> eyeClosedIcon
        }
    }

    private fun isIconShowing(): Boolean {
        if (!rightIconEnabled) return false
        return when (funcType) {
            TYPE_PASSWORD -> true
            else -> hasFocus() && !text.isNullOrEmpty()
        }
    }

    private fun updateRightIcon() {
        val icon = if (isIconShowing()) currentIcon().also {
            // setCompoundDrawablesRelative draws with the bounds a drawable already has, so a
            // default icon gets iconSize square bounds the first time it is used.
            if (it.bounds.isEmpty) it.setBounds(0, 0, iconSize, iconSize)
        } else null
        // Text changes call this on every key; only a changed icon is applied.
        if (iconApplied && icon === shownIcon) return
        iconApplied = true
        shownIcon = icon
        setCompoundDrawablesRelative(startDrawable, topDrawable, icon, bottomDrawable)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the release is tested, and only while an icon is shown, so the end area of a hidden
        // clear icon behaves as ordinary text.
        if (event.action == MotionEvent.ACTION_UP && isIconShowing()) {
            val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
            // The hit zone is the whole end strip, including padding and drawable padding: with a
            // width of 600 and totalPaddingRight of 80, any x from 520 counts. In right-to-left
            // layout the strip is on the left.
            val onIcon = if (rtl) {
                event.x <= totalPaddingLeft
            } else {
                event.x >= width - totalPaddingRight
            }
            if (onIcon) {
                // Clearing goes through the text watcher, which hides the clear icon because the
                // text is now empty.
                when (funcType) {
                    TYPE_PASSWORD -> {
                        passwordShown = !passwordShown
                        // HideReturnsTransformationMethod shows the characters; the cursor is then
                        // put after the last one, and the eye icon is swapped.
                        transformationMethod = if (passwordShown) {
                            HideReturnsTransformationMethod.getInstance()
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
                        setSelection(text?.length ?: 0)
                        updateRightIcon()
                    }
                    else -> setText("")
                }
                // Consuming the release keeps the base class from handling it as a tap in the
                // text.
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 默认的清空图标: 灰色圆 + 白色叉
     */
    private class ClearDrawable(private val size: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        /**
         * Sizes scale with the bounds: at 54px the radius is 27, the stroke 6.75 and each arm of
         * the cross reaches 10.8px from the center. The paint keeps FILL style for the lines,
         * which drawLine ignores.
         */
        override fun draw(canvas: Canvas) {
            val b = bounds
            val cx = b.exactCenterX()
            val cy = b.exactCenterY()
            val r = minOf(b.width(), b.height()) / 2f
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#BBBBBB")
            canvas.drawCircle(cx, cy, r, paint)
            paint.color = Color.WHITE
            paint.strokeWidth = r / 4f
            paint.strokeCap = Paint.Cap.ROUND
            val d = r * 0.4f
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint)
            canvas.drawLine(cx + d, cy - d, cx - d, cy + d, paint)
        }

        override fun getIntrinsicWidth(): Int = size

        override fun getIntrinsicHeight(): Int = size

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * Translucent because the area outside the circle stays transparent.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    /**
     * 默认的密码图标: 眼睛, 密码隐藏时带一道斜线
     */
    private class EyeDrawable(private val open: Boolean, private val size: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        /**
         * Draws an oval outline inset 5% at the sides and 25% at top and bottom, a filled pupil of
         * radius 0.14w, and, when closed, a slash from lower left to upper right. At 54px the
         * stroke is 4.5 and the pupil radius is about 7.6.
         */
        override fun draw(canvas: Canvas) {
            val b = bounds
            val w = b.width().toFloat()
            val h = b.height().toFloat()
            paint.color = Color.parseColor(if (open) "#666666" else "#AAAAAA")
            paint.strokeWidth = w / 12f
            paint.style = Paint.Style.STROKE
            canvas.drawOval(RectF(b.left + w * 0.05f, b.top + h * 0.25f, b.right - w * 0.05f, b.bottom - h * 0.25f), paint)
            paint.style = Paint.Style.FILL
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), w * 0.14f, paint)
            if (!open) {
                paint.style = Paint.Style.STROKE
                paint.strokeCap = Paint.Cap.ROUND
                canvas.drawLine(b.left + w * 0.15f, b.bottom - h * 0.15f, b.right - w * 0.15f, b.top + h * 0.15f, paint)
            }
        }

        override fun getIntrinsicWidth(): Int = size

        override fun getIntrinsicHeight(): Int = size

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
