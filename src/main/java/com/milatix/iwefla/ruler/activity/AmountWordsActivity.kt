/*
 * Turns a typed amount into formal Chinese capital numerals, pairing every digit with a place unit
 * from a table that runs from the smallest fraction unit up through the integer places. calc
 * checks the text field, then format refuses huge values and change builds the string digit by
 * digit. The result view is hidden on every edit and shown after each calculation, and tapping it
 * copies its text.
 */
package com.milatix.iwefla.ruler.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.milatix.iwefla.ruler.App
import com.milatix.iwefla.ruler.R
import com.milatix.iwefla.ruler.ad.AdActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 *
 * @Description:     财会大写
 */
class AmountWordsActivity: AdActivity() {

    private val cnNumbers = charArrayOf('零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖') //大写数字
    /**
     * Index 5 is 角 and index 6 is 元; fraction digits count down from 5 and integer places count up
     * from 6, with the last index, 57, being the highest place.
     */
    private val units =
        charArrayOf(
            '纳',
            '微',
            '毫',
            '厘',
            '分',
            '角',
            '元',
            '拾',
            '佰',
            '仟',
            '萬',
            '拾',
            '佰',
            '仟',
            '億',
            '拾',
            '佰',
            '仟',
            '兆',
            '拾',
            '佰',
            '仟',
            '京',
            '拾',
            '佰',
            '仟',
            '垓',
            '拾',
            '佰',
            '仟',
            '杼',
            '拾',
            '佰',
            '仟',
            '穣',
            '拾',
            '佰',
            '仟',
            '溝',
            '拾',
            '佰',
            '仟',
            '澗',
            '拾',
            '佰',
            '仟',
            '正',
            '拾',
            '佰',
            '仟',
            '載',
            '拾',
            '佰',
            '仟',
            '極',
            '拾',
            '佰',
            '仟')



    override fun init() {

        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("财会大写")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { finish() }

        showSecondPage_SmallBanner(findViewById(R.id.bannerView))

        findViewById<EditText>(R.id.et_amount).addTextChangedListener(object : TextWatcher{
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

        val amount = findViewById<EditText>(R.id.et_amount).text.toString()

        // A lone dot is refused here because it cannot be parsed as a number further on.
        if (amount.isEmpty() || amount=="."){
            showNormalTip(findViewById(R.id.topBar),"请输入金额")
            return
        }

        val index = amount.indexOf(".")

        if (index != -1){
            val xiaoshu = amount.substring(index, amount.length)
            // The substring includes the dot, so a length of 7 allows exactly six fraction digits,
            // matching the six fraction units from 角 down to 纳.
            if (xiaoshu.length>7){
                showNormalTip(findViewById(R.id.topBar),"小数点后不得超过6位")
                return
            }

        }

        findViewById<TextView>(R.id.tv_result).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_result).text =  format(amount)

    }



        fun format(n: String): String {
            // Amounts from 1e52 up are refused instead of converted: the units reach 52 integer digits.
            return if (n.toDouble() >= 1e52) {
                "数值太大，无法转换"
            } else change(n)
        }


        /**
         * Digits are written literally, zeros included and with no rounding, so "105" gives
         * 壹佰零拾伍元整.
         */
        private fun change(n: String): String {
            var integerPart = String()
            var fractionPart = String()
            //整数部分
            val dotIndex: Int = n.indexOf(".")
            if (dotIndex > -1) {
                //有小数点
                integerPart = n.substring(0, dotIndex)
                fractionPart = n.substring(dotIndex + 1)
            } else {
                integerPart = n
            }
            //开始转换整数值
            var money = StringBuffer()
            for (i in integerPart.indices) {
                val digit: Int = integerPart[i].toString().toInt()
                money.append(cnNumbers[digit])
                // For an integer part of length L, digit i takes units[L + 5 - i]; with "123" the
                // indexes are 8, 7 and 6, giving 壹佰贰拾叁元.
                money.append(units[integerPart.length + 5 - i]) //5为"角"的倒序
            }
            //开始转换小数值
            if (fractionPart.isNotEmpty()) {
                for (i in fractionPart.indices) {
                    val digit: Int = fractionPart[i].toString().toInt()
                    money.append(cnNumbers[digit])
                    // Digit i after the dot takes units[5 - i], so "0.25" gives 零元贰角伍分; the i < 6
                    // check keeps the index from going below 纳.
                    if (i < 6) money.append(units[5 - i]) // 5为"角"的倒序
                }
            } else {
                // 整 is added only when no digits follow the dot, so "5." and "5" both give 伍元整.
                money.append('整')
            }
            return money.toString()
        }






    override fun getContentViewId(): Int {
        return R.layout.activity_amount_words
    }
}
