/*
 * Lets the user withdraw their balance to a payout account identified by a phone number or email
 * plus a real name. On startup, initView wires the controls, shows the cached balance and asks the
 * presenter for the stored account. The account fields are filled either by getAlipayInfoSuccess
 * or by the result from WithdrawAccountManagerActivity, and submit validates them before calling
 * withdraw. After a successful withdrawal, the cached balance is lowered, the record screen opens
 * and this screen finishes.
 */
package com.yr.dkf.ui.view

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserDataUtil
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.module.module_lib_kotlin.utils.OutPutUtil
import com.module.module_lib_kotlin.utils.RegexUtil
import com.module.module_lib_kotlin.utils.LeftClick
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yr.dkf.databinding.ActivityWithdrawBinding
import com.yr.dkf.domain.ZhifubaoBean
import com.yr.dkf.ui.contract.IWithdrawContract
import com.yr.dkf.ui.presenter.WithdrawPresenter
import com.yr.dkf.utils.getClipboardData

class WithdrawActivity : BaseMvpActivity<ActivityWithdrawBinding, IWithdrawContract.Presenter>(),
    IWithdrawContract.View {
    override fun getViewBinding(): ActivityWithdrawBinding {
        return ActivityWithdrawBinding.inflate(layoutInflater)
    }

    override var mPresenter: IWithdrawContract.Presenter = WithdrawPresenter()

    /**
     * Both fields are shared state, written by the account-picker result and by
     * getAlipayInfoSuccess, and read by submit; they stay null until one of those runs.
     */
    private var accoutName: String? = null
    private var accountTitle: String? = null
    private val intentAccount =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                accoutName = result.data?.getStringExtra("name")
                accountTitle = result.data?.getStringExtra("account")
                // If either extra is missing, both labels are cleared, but the fields keep what
                // was returned, so submit still rejects the incomplete account.
                if (accoutName.isNullOrEmpty() || accountTitle.isNullOrEmpty()) {
                    binding.tvAccount.text = ""
                    binding.tvUser.text = ""
                } else {
                    // The label is masked as a mobile number when the account matches the phone
                    // pattern, and as an email otherwise.
                    binding.tvAccount.text =
                        if (RegexUtil.isPhoneNum(accountTitle ?: ""))
                            OutPutUtil.regexEncryptMobile(accountTitle)
                        else OutPutUtil.regexEncryptEmail(accountTitle)
                    binding.tvUser.text = OutPutUtil.getEncryptName(accoutName)
                }
            }
        }

    override fun initView() {
        binding.toolbar.LeftClick(this)

        binding.tvConfirm.clickWithDuration {
            submit()
        }

        binding.tvHelp.clickWithDuration {
            startActivity(Intent(this, HelperActivity::class.java))
        }

        binding.tvRecord.clickWithDuration {
            startActivity(Intent(this, WithdrawRecordActivity::class.java))
        }

        // Falls back to "0" when no user info is cached.
        binding.tvBalance.text = UserDataUtil.userInfo()?.balance ?: "0"
        binding.tvAll.clickWithDuration {
            binding.edtAmount.setText(UserDataUtil.userInfo()?.balance)
        }
        binding.tvAccount.clickWithDuration {
            intentAccount.launch(Intent(this, WithdrawAccountManagerActivity::class.java))
        }
        binding.tvUser.clickWithDuration {
            intentAccount.launch(Intent(this, WithdrawAccountManagerActivity::class.java))
        }

        // The keyboard's Done action runs the same validation as the confirm button and returns
        // true to consume the event.
        binding.edtAmount.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                true
            } else false
        }

        binding.edtAmount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps at most two digits after the decimal point
            override fun afterTextChanged(s: Editable?) {
                val input: String = s.toString().trim()
                val posDot: Int = input.indexOf(".")
                if (posDot < 0) return
                if (input.length - posDot - 1 > 2) {
                    // Only one character is removed per pass, but editing the Editable here fires
                    // this watcher again. For example, "12.3456" becomes "12.346" and then
                    // "12.34".
                    s?.delete(posDot + 3, posDot + 4)
                }
            }

        })

        // The loading indicator is closed in both getAlipayInfoSuccess and getAlipayInfoFailed.
        showLoading()
        mPresenter.getAlipayInfo()
    }

    private fun submit() {
        val amount = binding.edtAmount.text.toString().trim()
        // Checks run in order and stop at the first failure, so the user sees one message at a
        // time. Each check works on the account fields set earlier.
        if (accountTitle.isNullOrEmpty()) {
            showMsg("请选择收款账户")
            return
        }
        // The elvis binds tighter than <, so this reads (length ?: 0) < 2 and rejects
        // one-character names.
        if (accoutName.isNullOrEmpty() || accoutName?.length ?: 0 < 2) {
            showMsg("请绑定真实姓名的收款账户")
            return
        }
        if (!RegexUtil.isChineseName(accoutName ?: "")) {
            showMsg("请绑定正确的中文姓名的收款账户")
            return
        }
        if (!RegexUtil.isPhoneNum(accountTitle ?: "") && !RegexUtil.isEmail(accountTitle ?: "")) {
            showMsg("请输入正确的支付宝账号，手机号或者邮箱")
            return
        }
        if (amount.isEmpty()) {
            showMsg("请输入提现金额")
            return
        }
        if (MoneyUtil.doubleFormat(amount) <= 0) {
            showMsg("请输入正确的金额")
            return
        }
        // The amount is compared with the locally cached balance, not one fetched from the server.
        if (MoneyUtil.doubleFormat(amount) > MoneyUtil.doubleFormat(UserDataUtil.userInfo()?.balance)) {
            showMsg("可提现金额不足")
            return
        }
        showLoading()
        mPresenter.withdraw(amount)
    }

    override fun getAlipayInfoSuccess(response: BaseResponse<ZhifubaoBean>) {
        closeLoading()
        // If the response has no data, the fields and labels are left unchanged.
        response.data?.run {
            accoutName = real_name
            accountTitle = account
            binding.tvAccount.text =
                if (RegexUtil.isPhoneNum(accountTitle ?: ""))
                    OutPutUtil.regexEncryptMobile(accountTitle)
                else OutPutUtil.regexEncryptEmail(accountTitle)
            binding.tvUser.text = OutPutUtil.getEncryptName(accoutName)
        }
    }

    override fun getAlipayInfoFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
    }

    override fun withdrawSuccess() {
        closeLoading()
        showMsg("申请成功，请等待审核并打款")
        val info = UserDataUtil.userInfo()
        info?.run {
            // The amount is read from the input again at this point. For example, a cached balance
            // of "100" and an input of "30.5" give 69.5, which is stored as its string form.
            balance = (MoneyUtil.doubleFormat(balance)
                    - MoneyUtil.doubleFormat(binding.edtAmount.text.toString().trim())).toString()
            UserDataUtil.putUser(info)
        }
        // The record screen opens before this screen finishes, so the new request can be seen
        // there.
        startActivity(Intent(this, WithdrawRecordActivity::class.java))
        finish()
    }

    override fun withdrawFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        showMsg(errorMsg)
    }

    override fun onResume() {
        super.onResume()
        getClipboardData()
    }
}
