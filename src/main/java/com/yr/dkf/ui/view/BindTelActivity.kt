/*
 * Asks for a phone number and checks that it is non-empty and passes the phone-number check. It
 * then opens the next screen with that number and closes itself. The confirm button and the
 * keyboard Done action both go through jumpToNext.
 */
package com.yr.dkf.ui.view

import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.RegexUtil
import com.module.module_lib_kotlin.utils.LeftClick
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yr.dkf.databinding.ActivityBindTelBinding
import com.yr.dkf.ui.contract.IBindTelContract
import com.yr.dkf.ui.presenter.BindTelPresenter
import com.yr.dkf.utils.getClipboardData

class BindTelActivity : BaseMvpActivity<ActivityBindTelBinding, IBindTelContract.Presenter>(),
    IBindTelContract.View {

    override var mPresenter: IBindTelContract.Presenter = BindTelPresenter()

    override fun getViewBinding(): ActivityBindTelBinding {
        return ActivityBindTelBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.toolbar.LeftClick(this)
        binding.tvConfirm.clickWithDuration {
            jumpToNext()
        }

        binding.edtTel.setOnEditorActionListener { _, actionId, _ ->
            var handle = false
            // Only the Done action is consumed. Returning false for any other action leaves it to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handle = true
                jumpToNext()
            }
            handle
        }

    }

    private fun jumpToNext() {
        // The text is read again and trimmed for each check, so surrounding spaces never reach the
        // checks or the extra.
        if (binding.edtTel.text.toString().trim().isEmpty()) {
            showMsg("请输入手机号")
            return
        }

        if (!RegexUtil.isPhoneNum(binding.edtTel.text.toString().trim())) {
            showMsg("请输入正确的手机号")
            return
        }
        // Opened by CheckTelActivity ("change") the new number goes to ChangeTelActivity instead.
        val intent = Intent(this, if (getIntent().getBooleanExtra("change", false)) ChangeTelActivity::class.java else BindTelCheckActivity::class.java)
        // The trimmed number is passed under the "tel" key, which the next screen reads back.
        intent.putExtra("tel", binding.edtTel.text.toString().trim())
        startActivity(intent)
        // Finishing here removes this screen from the back stack, so pressing Back on the next
        // screen skips it.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first time the screen is shown.
        getClipboardData()
    }
}
