/*
 * An EditText that uses the right-hand compound drawable from its layout as a clear button: the
 * button shows only while the field has focus and holds text, and a touch released over it empties
 * the field. The constructor captures and sizes that drawable and hides it. It then registers this
 * object as its own focus listener and text watcher, so onFocusChange and onTextChanged keep the
 * button in step with the focus flag and the text length.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带有删除按钮的输入框
 */
public class ClearEditText extends EditText implements
        View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    private Drawable clearDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean focused;

    private OnClearListener clearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 2 is the right drawable in the left, top, right, bottom order. Its bounds are set
        // to the intrinsic size because setCompoundDrawables draws with the drawable's own bounds.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                    clearDrawable.getIntrinsicHeight());
        }
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 当我们按下的位置在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，
     * 竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {

                // The right total padding includes the icon width, so the hit band is [width -
                // totalPaddingRight, width - paddingRight]. For example, width 400, paddingRight
                // 10 and totalPaddingRight 50 make x between 350 and 390 count as a tap on the
                // icon. The y position is not checked.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable && clearDrawable != null) {
                    this.setText("");
                }
            }
        }
        // The event still goes to EditText, so cursor placement and focus handling work as usual,
        // including after the text is cleared.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The flag is stored for onTextChanged, so text set while the field is unfocused does not
        // reveal the icon.
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (clearListener != null) {
            OnClearListener listener = clearListener;
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    private void setClearIconVisible(boolean visible) {
        // Passing null for the right slot hides the icon; the other three drawables are passed
        // back unchanged.
        Drawable right = visible && clearDrawable != null ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * ,当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (focused) {
            // Typing the first character shows the icon, and deleting the last one hides it again.
            setClearIconVisible(s.length() > 0);

            if (clearListener != null) {
                OnClearListener listener = clearListener;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
