/*
 * A settings-style row with left text, content text, optional sub-content text, optional right
 * text, a "more" icon and an underline, inflated from one layout. init looks up the child views
 * first, then applies the XML attributes through the same public setters that callers use later.
 * setItemAndText and setItemAndRight choose between real data in one color and a hint in a lighter
 * color.
 */
package com.module.module_lib_kotlin.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.module.module_lib_kotlin.R

class YmsItemView @JvmOverloads constructor(
        context: Context,
        attrs:AttributeSet? = null,
        defStyleAttr:Int = 0
) : RelativeLayout(context ,attrs ,defStyleAttr){

    /**
     * These are nullable because they are assigned in init, after construction begins. Every
     * setter uses ?., so a child the layout lacks is skipped silently.
     */
    private var mLeftText: TextView ? = null//左边的文字
    private var mContentText: TextView ? = null//中间的文字
    private var mSubContentText:TextView ? = null//子内容
    private var mRightText: TextView ? = null//右边的文字
    private var mRightMore: ImageView ? = null//右侧更多
    private var underLine: View ? = null//下划线

    init {
        // A non-null root means the inflated children are attached to this view. The returned view
        // is this layout itself.
        val view = LayoutInflater.from(context).inflate(R.layout.view_yms_item ,this)
        this.mLeftText = view.findViewById(R.id.tvItemLeftText)
        this.mContentText = view.findViewById(R.id.tvItemContentText)
        this.mSubContentText = view.findViewById(R.id.tvItemContentSubText)
        this.mRightText = view.findViewById(R.id.tvItemRightText)
        this.mRightMore = view.findViewById(R.id.ivItemMore)
        this.underLine = view.findViewById(R.id.underLine)

        // This must run after the lookups above, because each attribute is applied through a
        // setter that writes to those views.
        initAttrs(context ,attrs)
    }

    /**
     * 初始化自定义属性
     */
    private fun initAttrs(context: Context ?,attrs:AttributeSet ?){
        // obtainStyledAttributes reads the YmsItemView attributes from the XML tag and its style.
        // The !! on the next line throws if context is null.
        val array = context?.obtainStyledAttributes(attrs , R.styleable.YmsItemView)
        val hasCount = array?.indexCount!!
        // indexCount counts only the attributes that were actually given. Any attribute left out
        // keeps the look defined in the layout file.
        if(hasCount > 0){
            for (i in 0 until hasCount){
                // getIndex maps position i to the styleable index that is compared against in
                // initAttr.
                val index = array.getIndex(i)
                initAttr(index ,array)
            }
        }
        // The TypedArray must be recycled once it is read, and it must not be used afterwards.
        array.recycle()
    }

    /**
     * 初始化属性
     */
    private fun initAttr(attr:Int , array: TypedArray){
        // Any index not matched here is ignored.
        when {
            attr == R.styleable.YmsItemView_itemLeftText -> {
                this.setLeftText(array.getText(attr))
            }
            attr == R.styleable.YmsItemView_itemContentText -> {
                this.setContentText(array.getText(attr))
            }
            attr == R.styleable.YmsItemView_itemContentTextColor -> {
                // If the attribute cannot be read as a color, 0 is used, which is a fully
                // transparent color.
                this.setContentTextColor(array.getColor(attr ,0))
            }
            attr == R.styleable.YmsItemView_itemSubContentText -> {
                this.setSubContentText(array.getText(attr))
            }
            attr == R.styleable.YmsItemView_itemSubContentTextColor -> {
                this.setSubContentTextColor(array.getColor(attr ,0))
            }
            attr == R.styleable.YmsItemView_itemSubContentTextIsShow -> {
                // Visibility flags default to false, so a flag that is present but unreadable
                // hides the view.
                this.setSubContentTextIsShow(array.getBoolean(attr ,false))
            }
            attr == R.styleable.YmsItemView_itemRightText -> {
                this.setRightText(array.getText(attr))
            }
            attr == R.styleable.YmsItemView_itemRightTextColor -> {
                this.setRightTextColor(array.getColor(attr ,0))
            }
            attr == R.styleable.YmsItemView_itemRightTextIsShow -> {
                this.setRightTextIsShow(array.getBoolean(attr ,false))
            }
            attr == R.styleable.YmsItemView_itemMoreIsShow -> {
                this.setMoreIsShow(array.getBoolean(attr ,false))
            }
            attr == R.styleable.YmsItemView_itemUnderLineIsShow -> {
                this.setUnderLineIsShow(array.getBoolean(attr ,false))
            }
        }
    }


    /**
     * 设置下划线是否展示
     */
    fun setUnderLineIsShow(isShow:Boolean){
        // GONE also frees the view's space in the layout, so the row shrinks. INVISIBLE would keep
        // that space.
        underLine?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 设置右侧更多
     */
    fun setMoreIsShow(isShow: Boolean){
        mRightMore?.visibility = if(isShow) View.VISIBLE else View.GONE
    }

    /**
     * 设置右侧文字是否展示
     */
    fun setRightTextIsShow(isShow:Boolean){
        mRightText?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 设置右侧文字颜色
     */
    fun setRightTextColor(color: Int){
        // Expects a resolved color int, not a resource id. Callers holding a resource id must pass
        // it through ContextCompat.getColor first.
        this.mRightText?.setTextColor(color)
    }

    /**
     * 设置右侧文字
     */
    fun setRightText(content: CharSequence ?){
        // Passing null clears the text.
        this.mRightText?.text = content
    }

    /**
     * 设置下一条文字是否显示
     */
    fun setSubContentTextIsShow(isShow: Boolean){
        mSubContentText?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 设置下一条文字的颜色
     */
    fun setSubContentTextColor(color: Int){
        mSubContentText?.setTextColor(color)
    }

    /**
     * 设置下一条文字的内容
     */
    fun setSubContentText(content:CharSequence ?){
        this.mSubContentText?.text = content
    }

    /**
     * 设置内容颜色
     */
    fun setContentTextColor(color: Int){
        mContentText?.setTextColor(color)
    }

    /**
     * 设置内容
     */
    fun setContentText(content: CharSequence ?){
        this.mContentText?.text = content
    }

    /**
     * 设置左侧的文字
     */
    fun setLeftText(content: CharSequence ?){
        this.mLeftText?.text = content
    }

    /**
     * @param text 正式数据
     * @param notice 默认hint
     */
    fun setItemAndText(text:String?,notice:String?){
        // Example: for (null, "Please select") or ("", "Please select"), the hint is shown in
        // color_CCCCCC. For ("Beijing", "Please select"), "Beijing" is shown in color_333333.
        if (text.isNullOrEmpty()){
            setContentText(notice)
            setContentTextColor(ContextCompat.getColor(context ,R.color.color_CCCCCC))
        }else{
            setContentText(text)
            setContentTextColor(ContextCompat.getColor(context ,R.color.color_333333))
        }
    }

    /**
     * This applies the same data-or-hint rule to the right text. It does not change the right
     * text's visibility.
     */
    fun setItemAndRight(text:String?, notice: String?){
        if (text.isNullOrEmpty()){
            setRightText(notice)
            setRightTextColor(ContextCompat.getColor(context ,R.color.color_CCCCCC))
        }else{
            setRightText(text)
            setRightTextColor(ContextCompat.getColor(context ,R.color.color_333333))
        }
    }
}
