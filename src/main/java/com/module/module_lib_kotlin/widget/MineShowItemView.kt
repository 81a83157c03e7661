/*
 * Builds a row from an inflated layout that holds an icon, a title, an editable content field, a
 * "more" image and a bottom divider. Each constructor calls init, which inflates the layout,
 * caches the children and then applies the XML attributes; the public setters change the same
 * children later. Clicks on the whole row are caught by the view itself and forwarded to a
 * separately stored listener, which receives this row.
 */
package com.module.module_lib_kotlin.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.module.module_lib_kotlin.R

class MineShowItemView : LinearLayout, View.OnClickListener {
    private var icon: ImageView? = null
    private var title: TextView? = null
    var content: PowerfulEditText? = null
    private var more: ImageView? = null
    private var bottomLine: View? = null
    private var onClickListener: OnClickListener? = null

    /**
     * Stores the listener instead of registering it with View. The real View listener is this row
     * itself, set in init, and onClick relays each click to the stored listener.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * 初始化数据，和创建视图
     *
     * @param attrs
     */
    private fun init(attrs: AttributeSet?) {
        // Attaching with this as root puts the layout's children inside this LinearLayout, so the
        // findViewById calls below must come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_usershowitem, this)

        icon = findViewById(R.id.usershowitem_icon)
        title = findViewById(R.id.usershowitem_title)
        content = findViewById(R.id.usershowitem_content)
        more = findViewById(R.id.usershowitem_more)
        bottomLine = findViewById(R.id.usershowitem_bottomLine)

        // 点击整个条目时转发给外部设置的监听
        super.setOnClickListener(this)
        // Views built in code have no attributes, so only the layout's default state applies.
        if (attrs == null) {
            return
        }
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.MineShowItemView)
        val indexCount = array.indexCount
        if (indexCount > 0) {
            // The loop body runs before the bound check, which is why indexCount > 0 is tested
            // first. With three attributes set, i steps through 0, 1 and 2 and the loop breaks
            // once i reaches 3.
            var i = 0
            while (true) {
                val index = array.getIndex(i++)
                if (index == R.styleable.MineShowItemView_msv_img_icon) {
                    val drawable = array.getDrawable(index)
                    setIcon(drawable)
                } else if (index == R.styleable.MineShowItemView_msv_title) {
                    title!!.setText(array.getString(index))
                } else if (index == R.styleable.MineShowItemView_msv_title_color) {
                    title!!.setTextColor(array.getColor(index, resources.getColor(R.color.color_666666)))
                } else if (index == R.styleable.MineShowItemView_msv_content) {
                    content!!.setText(array.getString(index))
                } else if (index == R.styleable.MineShowItemView_msv_content_color) {
                    content!!.setTextColor(array.getColor(index, resources.getColor(R.color.color_333333)))
                } else if (index == R.styleable.MineShowItemView_msv_content_hint) {
                    content!!.hint = array.getString(index)
                } else if (index == R.styleable.MineShowItemView_msv_content_hint_color) {
                    content!!.setHintTextColor(array.getColor(index, resources.getColor(R.color.color_CCCCCC)))
                } else if (index == R.styleable.MineShowItemView_msv_content_inputAble) {
                    val inputAble = array.getBoolean(index, false)
                    setEditInputAble(inputAble)
                } else if (index == R.styleable.MineShowItemView_msv_more_visible) {
                    val visible = array.getBoolean(index, true)
                    more!!.setVisibility(if (visible) VISIBLE else INVISIBLE)
                } else if (index == R.styleable.MineShowItemView_msv_bottom_line_visible) {
                    val visible = array.getBoolean(index, true)
                    bottomLine!!.setVisibility(if (visible) VISIBLE else INVISIBLE)
                } else if (index == R.styleable.MineShowItemView_msv_content_gravity) {
                    // Mapping: -1, which is also the default, gives left; 1 gives right; any other
                    // value, such as 0, gives centre.
                    val gravity = array.getInt(index, -1)
                    when (gravity) {
                        -1 -> content!!.gravity = Gravity.LEFT
                        1 -> content!!.gravity = Gravity.RIGHT
                        else -> content!!.gravity = Gravity.CENTER
                    }
                }
                if (i >= indexCount) {
                    break
                }
            }
        }
        // Recycling returns the TypedArray for reuse. It is skipped only on the null-attrs path,
        // where no array was obtained.
        array.recycle()
    }

    /**
     * Turning input off removes the cursor and focusability so the field only displays text. It
     * also hides the field's right-hand icon.
     */
    private fun setEditInputAble(inputAble: Boolean) {
        content!!.setCursorVisible(inputAble)
        content!!.isFocusable = inputAble
        content!!.isFocusableInTouchMode = inputAble
        content!!.setRightIconVisible(inputAble)
    }

    fun setTitle(titleStr: String?) {
        title!!.text = titleStr
    }

    fun setTitleColor(titleColor: Int) {
        title!!.setTextColor(titleColor)
    }

    fun setContent(contentStr: String?) {
        // The content is parsed as HTML, so markup such as <b> is shown as styling rather than as
        // literal text.
        val spanned = Html.fromHtml(contentStr)
        content!!.setText(spanned)
    }

    fun setContentColor(contentColor: Int) {
        content!!.setTextColor(contentColor)
    }

    /**
     * Takes raw Gravity flags, unlike the XML attribute, which maps -1, 1 and other codes.
     */
    fun setContentTxtGravity(gravity: Int) {
        content!!.gravity = gravity
    }

    fun setContentHint(hintStr: String?) {
        val spanned = Html.fromHtml(hintStr)
        content!!.hint = spanned
    }

    fun setContentHintColor(hintColor: Int) {
        content!!.setHintTextColor(hintColor)
    }

    fun setMoreVisible(visible: Boolean) {
        more!!.setVisibility(if (visible) VISIBLE else INVISIBLE)
    }

    fun setInputAble(inputAble: Boolean) {
        setEditInputAble(inputAble)
    }

    fun setBottomLineVisible(visible: Boolean) {
        bottomLine!!.setVisibility(if (visible) VISIBLE else INVISIBLE)
    }

    fun setIcon(drawable: Drawable?) {
        // GONE frees the icon's space, unlike the INVISIBLE used for the other children.
        if (drawable == null) { // 如果没有转入值，就不显示图标
            icon!!.setVisibility(GONE)
        } else {
            icon!!.setVisibility(VISIBLE)
            icon!!.setImageDrawable(drawable)
        }
    }

    override fun onClick(v: View) {
        if (onClickListener != null) {
            // Passes this row, not the clicked child v, to the external listener.
            onClickListener!!.onClick(this)
        }
    }

}
