/*
 * Shows the user's bound withdrawal account and lets them add it, pick it or unbind it. initView
 * starts in the unbound layout and asks the presenter for the account. The presenter answers
 * through getAlipayInfoSuccess or getAlipayInfoFailed, which switch between the add button and a
 * masked account view. Adding opens BindAliPayActivity and reloads on RESULT_OK. Tapping the bound
 * view returns its name and account to the caller, and unbinding goes through a confirm dialog
 * first. Each presenter request comes after showLoading and each callback calls closeLoading, so
 * the two must stay paired.
 */
package com.yr.dkf.ui.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.module.module_lib_kotlin.dialog.DialogUtils
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseMvpActivity
import com.module.module_lib_kotlin.utils.LeftClick
import com.module.module_lib_kotlin.utils.OutPutUtil
import com.module.module_lib_kotlin.utils.RegexUtil
import com.module.module_lib_kotlin.utils.clickWithDuration
import com.yr.dkf.databinding.ActivityWithdrawAccountBinding
import com.yr.dkf.domain.ZhifubaoBean
import com.yr.dkf.ui.contract.IWithdrawAccountManagerContract
import com.yr.dkf.ui.presenter.WithdrawAccountManagerPresenter
import com.yr.dkf.utils.getClipboardData

class WithdrawAccountManagerActivity:BaseMvpActivity<ActivityWithdrawAccountBinding,
        IWithdrawAccountManagerContract.Presenter>(),IWithdrawAccountManagerContract.View {

    override var mPresenter: IWithdrawAccountManagerContract.Presenter= WithdrawAccountManagerPresenter()

    override fun getViewBinding(): ActivityWithdrawAccountBinding =ActivityWithdrawAccountBinding.inflate(layoutInflater)

    override fun initView() {
        binding.toolbar.LeftClick(this)
        // The unbound layout is shown until getAlipayInfo answers, so nothing from an earlier
        // state is visible in the meantime.
        binding.tvAdd.visibility=View.VISIBLE
        binding.bindView.visibility=View.GONE
        binding.tvUnbind.visibility=View.GONE
        binding.tvAdd.clickWithDuration {
            intentAddResult.launch(Intent(this,BindAliPayActivity::class.java))
        }

        binding.bindView.clickWithDuration {
            val intent=Intent()
            // Hands the bound account back to the caller; boundAccount stays null until info has
            // loaded, so these extras may be null.
            intent.putExtra("name",boundAccount?.real_name)
            intent.putExtra("account",boundAccount?.account)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }

        binding.tvUnbind.clickWithDuration {
            DialogUtils.showTipsDialog(this
                ,"提示","确定解绑支付宝账号？","解绑",
                "取消",{d,_->
                    d.dismiss()
                    // The loading indicator opened here is closed by ubindAlipaySuccess or
                    // ubindAlipayFailed.
                    showLoading()
                    mPresenter.ubindAlipay()
                },{d,_->
                    d.dismiss()
                })
        }

        showLoading()
        mPresenter.getAlipayInfo()
    }

    /**
     * Holds the last account from getAlipayInfoSuccess, or null before loading and when none is
     * bound; the bindView click reads it.
     */
    private var boundAccount:ZhifubaoBean?=null

    override fun getAlipayInfoSuccess(response: BaseResponse<ZhifubaoBean>) {
        closeLoading()
        // Caches data into boundAccount before the null check; null data means no account is bound.
        if (response.data.also { boundAccount=it }==null){
            binding.tvAdd.visibility=View.VISIBLE
            binding.bindView.visibility=View.GONE
            binding.tvUnbind.visibility=View.GONE
        }else{
            binding.tvAdd.visibility=View.GONE
            binding.bindView.visibility=View.VISIBLE
            binding.tvUnbind.visibility=View.VISIBLE
            // The real name is masked before display.
            binding.tvName.text= OutPutUtil.getEncryptName(response.data?.real_name)
            // A null account becomes "" so isPhoneNum always gets a string. Accounts that match a
            // phone number are masked as a mobile number, and all others as an email address.
            val account=response.data?.account?:""
            binding.tvAlipay.text=if (RegexUtil.isPhoneNum(account)) {
                OutPutUtil.regexEncryptMobile(response.data?.account)
            } else {
                OutPutUtil.regexEncryptEmail(response.data?.account)
            }
        }
    }

    override fun getAlipayInfoFailed(errorCode: String, errorMsg: String) {
        closeLoading()
        showMsg(errorMsg)
    }

    /**
     * Registered as a field initializer because the Activity Result API must be set up before the
     * activity starts. Only RESULT_OK from the bind screen reloads the account, so cancelling
     * leaves the layout as it was.
     */
    private val intentAddResult=registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode==RESULT_OK){
            showLoading()
            mPresenter.getAlipayInfo()
        }
    }

    override fun ubindAlipaySuccess() {
        closeLoading()
        binding.tvAdd.visibility=View.VISIBLE
        binding.bindView.visibility=View.GONE
        binding.tvUnbind.visibility=View.GONE
        // Returns an empty name and account so the caller can clear its selection. This screen
        // does not finish here, so the result reaches the caller only when the user leaves.
        val intent=Intent()
        intent.putExtra("name","")
        intent.putExtra("account","")
        setResult(Activity.RESULT_OK,intent)
    }

    override fun ubindAlipayFailed(errorCode: String, errorMsg: String) {
        closeLoading()
        showMsg(errorMsg)
    }

    override fun onResume() {
        super.onResume()
        getClipboardData()
    }
}
