/*
 * Converts between degrees and radians: the radio group picks the direction and resets the input
 * hint, and calc reads the field and writes a formatted result. Switching mode or editing the
 * input hides the old result, so a shown value matches the current input and mode; tapping the
 * result copies it.
 */
package com.milatix.iwefla.ruler.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.milatix.iwefla.ruler.App
import com.milatix.iwefla.ruler.R
import com.milatix.iwefla.ruler.ad.AdActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import java.text.DecimalFormat

class AngleActivity:AdActivity() {
    override fun init() {

        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("角度")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { finish() }

        showSecondPage_SmallBanner(findViewById(R.id.bannerView))

        findViewById<RadioGroup>(R.id.rg_angle).setOnCheckedChangeListener { radioGroup, i ->
            when(i){
                R.id.rb_angle1->{
                    findViewById<EditText>(R.id.et_angle).hint = "请输入角度"
                    findViewById<TextView>(R.id.tv_result).visibility = View.GONE
                }
                R.id.rb_angle2->{
                    findViewById<EditText>(R.id.et_angle).hint = "请输入弧度"
                    findViewById<TextView>(R.id.tv_result).visibility = View.GONE
                }
            }
        }


        findViewById<EditText>(R.id.et_angle).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {

                findViewById<TextView>(R.id.tv_result).visibility = View.GONE

            }


        })

        findViewById<TextView>(R.id.tv_result).setOnClickListener {
            if (findViewById<TextView>(R.id.tv_result).length()>0){
                App.getContext().copyText(findViewById<TextView>(R.id.tv_result).text.toString())
            }
        }

        findViewById<TextView>(R.id.tv_calc).setOnClickListener {

            calc()
        }

    }


    private fun calc(){

        val angle = findViewById<EditText>(R.id.et_angle).text.toString()

        if (angle.isEmpty() || angle=="."){

            // The hint doubles as the prompt, so the tip names whichever unit the current mode
            // expects.
            showNormalTip(findViewById(R.id.topBar),findViewById<EditText>(R.id.et_angle).hint.toString())
            return
        }

        findViewById<TextView>(R.id.tv_result).visibility = View.VISIBLE

        // rb_angle1 means the input is in degrees; any other state is treated as radians.
        if (findViewById<RadioButton>(R.id.rb_angle1).isChecked){

            // π is written out to 13 decimals, so 180 degrees yields 3.141593 after formatting.
            findViewById<TextView>(R.id.tv_result).text = getValue(angle.toDouble() * 3.1415926535897 / 180)

        }else{
            // For example, 1 radian gives 57.29578, since the rounded value 57.295780 loses its
            // trailing zero.
            findViewById<TextView>(R.id.tv_result).text = getValue(angle.toDouble() * 180 / 3.1415926535897)
        }



    }

    /**
     * A default DecimalFormat follows the device locale, so grouping separators and the decimal
     * sign may vary; at most six fraction digits are kept.
     */
    private fun getValue(num: Double): String {
        val df = DecimalFormat()
        df.maximumFractionDigits = 6
        return df.format(num)
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_angle
    }
}
