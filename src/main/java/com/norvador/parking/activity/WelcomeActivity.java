/*
 * First-run screen: a three-page image pager with indicator dots and a start button on the last
 * page, covered by a consent overlay until the user accepts. Accepting stores isF so later
 * launches skip the overlay; declining closes the screen, and two text links open
 * YongHuXieYiActivity with the extra wv set to 1 or 2. Paging drives setCurDot, which keeps the
 * dot states and currentIndex in step and toggles the start button.
 */
package com.norvador.parking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvador.parking.R;
import com.norvador.parking.adapter.WelcomeViewPagerAdapter;
import com.norvador.parking.common.BaseActivity;
import com.norvador.parking.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ViewPager vp;
    private WelcomeViewPagerAdapter vpAdapter;
    private List<View> views;

    /**
     * One dot per picture, taken from the children of ll; an enabled dot is unselected and a
     * disabled dot is selected.
     */
    private ImageView[] dots;
    // 记录当前选中位置
    private int currentIndex;

    private ImageView iv_queren;
    private TextView iv_jujue;
    private TextView yonghuxieyi;
    private TextView yinsixieyi;
    private RelativeLayout rl_tanchuang;
    private boolean isF = false;


    private Button btnStart;
    private LinearLayout ll;
    
    /**
     * The page images; their count sets the number of pages and of dots.
     */
    private static final int[] pics = { R.drawable.y1, R.drawable.y2, R.drawable.y3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        btnStart=(Button)findViewById(R.id.btnStart);
        rl_tanchuang=(RelativeLayout)findViewById(R.id.rl_tanchuang);
        rl_tanchuang.setOnClickListener(this);
        yonghuxieyi=(TextView)findViewById(R.id.yonghuxieyi);
        yonghuxieyi.setOnClickListener(this);
        yinsixieyi=(TextView)findViewById(R.id.yinsixieyi);
        yinsixieyi.setOnClickListener(this);
        iv_queren= (ImageView) findViewById(R.id.iv_queren);
        iv_queren.setOnClickListener(this);
        iv_jujue= (TextView) findViewById(R.id.iv_jujue);
        iv_jujue.setOnClickListener(this);
        ll=(LinearLayout)findViewById(R.id.ll);
        // Clears welcome_show in the base activity's preferences as soon as the screen opens.
        sp.edit().putBoolean("welcome_show", false).apply();

        // 加载ViewPager
        initViews();
        // 实例化小圆点
        initDots();
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves on to LancherActivity and finishes, so back does not return here.
                intentActivity(LancherActivity.class);
                finish();
            }
        });
        // The overlay shows unless the accept button has already stored isF as true.
        isF =  SharePreferenceUtil.readBoolean(WelcomeActivity.this,"isF");
        if(!isF){
            rl_tanchuang.setVisibility(View.VISIBLE);
        }
        if(isF){
            rl_tanchuang.setVisibility(View.GONE);
        }
    }


    // 实例化ViewPager
    private void initViews() {
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        views = new ArrayList<View>();
        for (int i = 0; i < pics.length; i++) {
            ImageView mImage = new ImageView(this);
            mImage.setLayoutParams(mParams);
            mImage.setImageResource(pics[i]);
            views.add(mImage);
        }

        vp = (ViewPager) findViewById(R.id.viewpager);
        // 初始化Adapter
        vpAdapter = new WelcomeViewPagerAdapter(views);
        vp.setAdapter(vpAdapter);
        // 绑定回调
        vp.setOnPageChangeListener(this);
    }

    // 实例化小圆点
    private void initDots() {
        dots = new ImageView[pics.length];

        // 循环取得小点图片
        for (int i = 0; i < pics.length; i++) {
            // 得到一个LinearLayout下面的每一个子元素
            dots[i] = (ImageView) ll.getChildAt(i);
            if (dots[i] != null) {
                dots[i].setEnabled(true);// 都设为灰色
                dots[i].setOnClickListener(this);
                dots[i].setTag(i);// 设置位置tag，方便取出与当前位置对应
            }

        }

        // Page 0 starts selected, matching the pager's first item.
        currentIndex = 0;
        dots[currentIndex].setEnabled(false); // 设置为白色,即选中状态

    }

    // 设置当前view
    private void setCurView(int position) {
        if (position < 0 || position >= pics.length) {
            return;
        }
        vp.setCurrentItem(position);
    }


    /**
     * 更新当前选中的小圆点，最后一页时显示开始按钮
     */
    private void setCurDot(int positon) {
        // Ignores out-of-range positions and the page already selected, so the dot swap below
        // never runs twice for one page.
        if (positon < 0 || positon > pics.length - 1 || currentIndex == positon) {
            return;
        }

        dots[positon].setEnabled(false);
        dots[currentIndex].setEnabled(true);

        currentIndex = positon;
        // Index 2 is the last of the three pictures, so the start button shows only there; for
        // example, paging from 1 to 2 shows it and going back from 2 to 1 hides it.
        if(currentIndex==2){
            btnStart.setVisibility(View.VISIBLE);
        }else {
            btnStart.setVisibility(View.GONE);
        }
    }


    // 当滑动状态改变时调用
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    // 当当前页面被滑动时调用
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    // 当新的页面被选中时调用
    @Override
    public void onPageSelected(int arg0) {
        // The other two page callbacks are empty, so only a page selection updates the dots.
        setCurDot(arg0);

    }

    @Override
    public void onClick(View v) {
        // One intent is built on every click but started only in the two link cases, which differ
        // just in the wv extra.
        Intent intent = new Intent(WelcomeActivity.this, YongHuXieYiActivity.class);
        switch (v.getId()) {
            case R.id.yonghuxieyi:
                intent.putExtra("wv",1);
                startActivity(intent);
                break;
            case R.id.yinsixieyi:
                intent.putExtra("wv",2);
                startActivity(intent);

                break;
            case R.id.iv_queren:
                rl_tanchuang.setVisibility(View.GONE);
                // Stored so that onCreate hides the overlay on later launches.
                SharePreferenceUtil.write(this,"isF",true);
                isF = true;
                break;
            case R.id.iv_jujue:
                // Declining consent closes the screen without passing through the pager.
                finish();
                break;
        }
    }

}
