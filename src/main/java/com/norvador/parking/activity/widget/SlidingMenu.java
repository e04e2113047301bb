/*
 * A horizontal scroll container that works as a drawer: its single LinearLayout child holds a menu
 * panel and a content panel side by side. On the first measure the menu is sized to the screen
 * width minus a right gap, and the content to the full screen width. After a layout change it
 * scrolls so that only the content shows. Releasing a touch, or calling openMenu, closeMenu or
 * toggle, smooth-scrolls fully open or shut and updates isOpen. Every scroll change turns the
 * offset into a fraction that drives the menu's translation, scale and alpha and the content's
 * scale.
 */
package com.norvador.parking.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.norvador.parking.R;
import com.nineoldandroids.view.ViewHelper;

/**
 * 抽屉自定义View
 */

public class SlidingMenu extends HorizontalScrollView {
    /**
     * Gap in dp left to the right of the open menu. The constructor converts it to pixels, so 80
     * dp becomes 240 px at density 3.
     */
    private int mMenuRightPadding=80;
    private ViewGroup mMenu;
    private ViewGroup mContent;
    private LinearLayout mWrapper;
    private int mScreenWidth;
    private  int mMenuWidth;
    /**
     * Set after the first onMeasure so that child widths are assigned only once.
     */
    private  boolean once;
    /**
     * Tracks whether the menu was last snapped open; openMenu and closeMenu use it to skip
     * redundant scrolls.
     */
    private boolean isOpen;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 先执行构造方法，再执行onMeasure方法，再执行onLayout方法，最后执行onDraw方法；
     */
    public SlidingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dp-to-pixel conversion happens before the attributes are read, so the converted
        // value serves as the fallback for getDimensionPixelSize.
        mMenuRightPadding = (int) TypedValue.applyDimension(TypedValue
                .COMPLEX_UNIT_DIP, mMenuRightPadding,context.getResources()
                .getDisplayMetrics());

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,R.styleable.SlidingMenu, defStyleAttr, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++)
        {
            int attr = a.getIndex(i);
            if (attr==0)
            {
                mMenuRightPadding = a.getDimensionPixelSize(attr,mMenuRightPadding);
            }

        }
        a.recycle();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Full screen width in pixels, used to size both panels.
        mScreenWidth = displayMetrics.widthPixels;
    }



    /**
     * 设置子View的宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(!once){
            // Expects child 0 to be a LinearLayout whose first two children are ViewGroups, the
            // menu and then the content; otherwise the casts fail.
            mWrapper = (LinearLayout) getChildAt(0);
            mMenu = (ViewGroup) mWrapper.getChildAt(0);
            mContent = (ViewGroup) mWrapper.getChildAt(1);
            // Worked example: a 1080 px screen minus a 240 px gap gives an 840 px menu width,
            // which also becomes the closed scroll offset.
            mMenuWidth = mMenu.getLayoutParams().width = mScreenWidth - mMenuRightPadding;

            mContent.getLayoutParams().width = mScreenWidth;
            once = true;
        }

        // Called after the layout params are changed so that the new widths are used in this same
        // measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * 通知子View的位置
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(changed){
            //每次进来的时候，抽屉屏幕外
            this.scrollTo(mMenuWidth,0);
        }

    }
    /**
     * 回弹效果，平滑的移动
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_UP:

                // Integer division: with an 840 px menu, 840/3*2 = 560. A scrollX of 560 or more
                // means less than a third of the menu is showing, so it closes.
                if(this.getScrollX()>=mMenuWidth/3*2){
                    this.smoothScrollTo(mMenuWidth,0);
                    isOpen=false;


                }else{
                    //显示
                    this.smoothScrollTo(0,0);
                    isOpen=true;

                }
                // Consuming ACTION_UP skips the base class's own release handling (its fling), so
                // only this snap scroll runs.
                return true;

        }
        return super.onTouchEvent(ev);
    }
    /**
     * 打开菜单
     */
    public void openMenu(){
        if(isOpen) return;
        this.smoothScrollTo(0,0);
        isOpen=true;
    }
    /**
     * 关闭菜单
     */
    public void closeMenu(){
        if(!isOpen) return;

        this.smoothScrollTo(mMenuWidth,0);
        isOpen=false;
    }
    /**
     * 菜单切换
     */
    public void toggle(){
        // Relies on isOpen, which changes as soon as a snap starts, not when the scroll finishes.
        if(isOpen){
            closeMenu();
        }else{
            openMenu();
        }
    }

    /**
     * 滚动发生时
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        //1~0
        float scale = l*1.0f / mMenuWidth;// 1~ 0



        //调用属性动画，设置TranslationX
        ViewHelper.setTranslationX(mMenu,mMenuWidth*scale*0.8f);


        //调用属性动画，设置缩放  1.0f~0.7f
        float rightScale = 0.7f+0.3f*scale;
        //调用属性动画，设置缩放  0.7f~1.0f
        float leftScale = 1.0f - scale*0.3f;
        ViewHelper.setScaleX(mMenu,leftScale);
        ViewHelper.setScaleY(mMenu,leftScale);
        //调用属性动画，设置透明度 0.6+0.4*(1-scale)


        ViewHelper.setAlpha(mMenu,0.6f+0.4f*(1-scale));


        // The pivot at the content's left edge, vertical middle, makes the content shrink toward
        // the menu edge rather than toward its centre.
        ViewHelper.setPivotX(mContent,0);
        ViewHelper.setPivotY(mContent,mContent.getHeight()/2);
        ViewHelper.setScaleX(mContent,rightScale);
        ViewHelper.setScaleY(mContent,rightScale);

    }
}
