/*
 * Hosts the app's three-tab main screen: a pager that cannot be swiped holds a home, a tools and a
 * settings fragment, and a row of radio buttons stays in step with it and swaps the background
 * image. init applies the fade transition, builds the pages, then starts ads unless ads are
 * disabled. Tab index 0, 1 and 2 must match rb_tab1, rb_tab2 and rb_tab3 in both listeners below,
 * and the fragments must be added in that same order.
 */
package com.milatix.iwefla.ruler

import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.milatix.iwefla.ruler.ad.AdActivity
import com.milatix.iwefla.ruler.ad.AdConfig
import com.milatix.iwefla.ruler.ad.AdManager
import com.milatix.iwefla.ruler.adapter.FragmentAdapter
import com.milatix.iwefla.ruler.fragment.HomeFragment1
import com.milatix.iwefla.ruler.fragment.SettingFragment
import com.milatix.iwefla.ruler.fragment.ToolsFragment
import com.qmuiteam.qmui.widget.QMUIViewPager

class MainActivity1: AdActivity() {


    override fun init() {


        // 设置转场动画效果
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)


        initPages()


        showDialogAd()


    }


    /**
     * The early return skips both the full-screen video and the banner, so with ads disabled
     * neither is loaded.
     */
    private fun showDialogAd() {


        if (AdConfig.adDisable){
            return
        }

        // 加载全屏广告视频
        AdManager.getInstance().setActivity(this).loadFullVideoAd(false)
        showSecondPage_SmallBanner(findViewById(R.id.bannerView))


    }


    private fun initPages() {
        val datas: MutableList<Fragment> = ArrayList()
        datas.add(HomeFragment1())
        datas.add(ToolsFragment())
        datas.add(SettingFragment())
        findViewById<QMUIViewPager>(R.id.pager).setAdapter(FragmentAdapter(supportFragmentManager, datas))

        // 滑动不可用
        findViewById<QMUIViewPager>(R.id.pager).setSwipeable(false)
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not rebuild them.
        findViewById<QMUIViewPager>(R.id.pager).setOffscreenPageLimit(datas.size)
        findViewById<QMUIViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // With swiping off, page changes come from setCurrentItem calls, so this mainly
            // updates the checked tab and the background for the new page.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        findViewById<RadioButton>(R.id.rb_tab1).isChecked = true
                        findViewById<ImageView>(R.id.iv_bg).setImageResource(R.mipmap.ic_bg1)
                    }
                    1 -> {
                        findViewById<RadioButton>(R.id.rb_tab2).isChecked = true
                        findViewById<ImageView>(R.id.iv_bg).setImageResource(R.mipmap.ic_bg2)
                    }
                    2 -> {
                        findViewById<RadioButton>(R.id.rb_tab3).isChecked = true
                        findViewById<ImageView>(R.id.iv_bg).setImageResource(R.mipmap.mine_bg)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        findViewById<RadioGroup>(R.id.rg_tabs).setOnCheckedChangeListener { _, i ->
            when (i) {
                // Passing false jumps straight to the page without the slide animation.
                R.id.rb_tab1 -> findViewById<QMUIViewPager>(R.id.pager).setCurrentItem(0, false)
                R.id.rb_tab2 -> findViewById<QMUIViewPager>(R.id.pager).setCurrentItem(1, false)
                R.id.rb_tab3 -> findViewById<QMUIViewPager>(R.id.pager).setCurrentItem(2, false)
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_main
    }

}
