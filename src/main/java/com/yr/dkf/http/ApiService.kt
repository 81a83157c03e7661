/*
 * Declares, as a Retrofit interface, the HTTP endpoints the app calls: captcha, password and
 * WeChat login; WeChat and Alipay binding; phone and password changes; paged order, balance,
 * invite and withdraw lists; goods lists, detail and search; the help center; account
 * cancellation; order sync; image upload; and the version check. Retrofit builds the
 * implementation at runtime, and RetrofitFactory names this interface and the base URL that the
 * relative paths resolve against. Each method returns a cold Observable of BaseResponse (uploadImg
 * returns a Flowable), so no request is sent until something subscribes, usually through
 * mSubscribes.
 */
package com.yr.dkf.http

import com.jksc9800.Jikuang.domain.UpTokenBean
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.http.UserInfoBean
import com.yr.dkf.domain.GroupOrderBean
import com.yr.dkf.domain.HomeIndexBean
import com.yr.dkf.domain.InviteInfoBean
import com.yr.dkf.domain.MineInvationBean
import com.yr.dkf.domain.SearchResultBean
import com.yr.dkf.domain.UnsetPolicyBean
import com.yr.dkf.domain.VersionBean
import com.yr.dkf.domain.ZhifubaoBean
import com.yr.dkf.ui.domain.GoodsBean
import com.yr.dkf.ui.domain.HelpBean
import com.yr.dkf.ui.domain.IncomeGoodsBean
import com.yr.dkf.ui.domain.IncomeRecordBean
import com.yr.dkf.ui.domain.OrderBean
import com.yr.dkf.ui.domain.PersonBean
import com.yr.dkf.ui.domain.WithdrawBean
import io.reactivex.Flowable
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from emitting wildcard types such as Map<String, ?> for the Any? map values.
 * Retrofit rejects parameter types that contain wildcards, so without this the map-taking methods
 * would fail when called.
 */
@JvmSuppressWildcards
interface ApiService {
    @FormUrlEncoded
    @POST("v1/mobile/send_captcha")
    fun sendCode(@Field("phone_number") phone: String?): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("v1/mobile/check_captcha")
    fun loginByCode(@FieldMap params: Map<String, Any?>?): Observable<BaseResponse<UserInfoBean>>

    @FormUrlEncoded
    @POST("v1/mobile/login")
    fun loginByPwd(@FieldMap params: Map<String, Any?>?): Observable<BaseResponse<UserInfoBean>>

    @FormUrlEncoded
    @POST("v1/weixin/app_login")
    fun loginByWechat(@FieldMap params: Map<String, Any?>?): Observable<BaseResponse<UserInfoBean>>


    @FormUrlEncoded
    @POST("v1/weixin/bind")
    fun bindWechat(@Field("code") code: String?): Observable<BaseResponse<UserInfoBean>>

    @POST("v1/weixin/ubind")
    fun ubindWechat(): Observable<BaseResponse<Boolean>>


    /**
     * Both values go as separate form fields. If either one is null, it is omitted rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("v1/alipay/bind")
    fun bindAlipay(@Field("account") account: String?, @Field("name") name: String?): Observable<BaseResponse<Any>>


    @POST("v1/alipay/ubind")
    fun ubindAlipay(): Observable<BaseResponse<Any>>


    /**
     * Unlike the other POSTs, the whole map is serialized as the request body by the configured
     * converter, not form-encoded. A null map makes Retrofit throw.
     */
    @POST("v1/weixin/register")
    fun bindPhone(@Body params: Map<String, Any?>?): Observable<BaseResponse<UserInfoBean>>

    /**
     * Sends the same two fields as changePhone, but to the captcha-check path, and expects a
     * Boolean result.
     */
    @FormUrlEncoded
    @POST("v1/mobile/change_mobile_check_captcha")
    fun changePhoneCheckCaptcha(@Field("phone_number") phone: String?,@Field("captcha") captcha: String?): Observable<BaseResponse<Boolean>>

    @FormUrlEncoded
    @POST("v1/user/change_phone")
    fun changePhone(@Field("phone_number") phone: String?,@Field("captcha") captcha: String?): Observable<BaseResponse<Any>>

    /**
     * Both values are sent as given; nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST("v1/user/change_pass")
    fun changePwd(@Field("password") password: String?,@Field("repassword") repassword: String?): Observable<BaseResponse<Boolean>>


    @GET("v1/alipay/info")
    fun getAlipayInfo(): Observable<BaseResponse<ZhifubaoBean>>


    /**
     * current is the page number, sent as a query parameter. The reply wraps the page of OrderBean
     * in ListPageBean.
     */
    @GET("v1/order/list")
    fun orderList(@Query("type") type: String, @Query("current") current: Int): Observable<BaseResponse<ListPageBean<OrderBean>>>


    @GET("v1/user/balance")
    fun mineBalanceRecord(@Query("current") current: Int): Observable<BaseResponse<ListPageBean<IncomeRecordBean>>>


    @GET("v1/user/new_balance")
    fun mineNewBalance(@Query("current") current: Int): Observable<BaseResponse<ListPageBean<IncomeGoodsBean>>>


    @GET("v1/invite/invite_friend")
    fun mineInvation(): Observable<BaseResponse<MineInvationBean>>


    @GET("v1/invite/info")
    fun inviteInfo(): Observable<BaseResponse<InviteInfoBean>>


    /**
     * A null type is left out of the query string, so the server then sees only current.
     */
    @GET("v1/invite/user_list")
    fun invateUserList(@Query("type") type: String?, @Query("current") current: Int): Observable<BaseResponse<ListPageBean<PersonBean>>>


    @GET("v1/invite/order_statistics")
    fun invateGroupOrderList(@Query("type") type: String?): Observable<BaseResponse<GroupOrderBean>>

    @GET("v1/invite/order_list")
    fun invateOrderList(@Query("current") current: Int): Observable<BaseResponse<ListPageBean<OrderBean>>>


    @GET("v1/qiniu/token")
    fun getQiniuToken(): Observable<BaseResponse<UpTokenBean>>

    @GET("v1/home/baseinfo")
    fun homeBaseinfo(): Observable<BaseResponse<HomeIndexBean>>

    @GET("v1/home/recommend_goods")
    fun homeRecommendGoods(@QueryMap params: Map<String, Any?>?): Observable<BaseResponse<ListPageBean<GoodsBean>>>

    /**
     * Takes the same parameters and returns the same reply type as homeRecommendGoods, but on the
     * v2 path; the caller chooses which one to use.
     */
    @GET("v2/goods/list")
    fun homeRecommendGoodsV2(@QueryMap params: Map<String, Any?>?): Observable<BaseResponse<ListPageBean<GoodsBean>>>


    @GET("v1/home/custom_goods")
    fun getCustomGoods(@Query("type") type: String, @Query("current") current: Int): Observable<BaseResponse<ListPageBean<GoodsBean>>>

    @GET("v2/goods/custom_list")
    fun getCustomGoodsV2(@Query("type") type: String, @Query("current") current: Int): Observable<BaseResponse<ListPageBean<GoodsBean>>>


    @GET("v1/goods/detail")
    fun getGoodsDetail(@Query("source") source: String,@Query("goods_id") goods_id: String): Observable<BaseResponse<GoodsBean>>

    @GET("v2/goods/detail")
    fun getGoodsDetailV2(@Query("source") source: String,@Query("goods_id") goods_id: String): Observable<BaseResponse<GoodsBean>>



    @GET("v1/goods/search")
    fun searchByTokit(@Query("search") search: String,@Query("current") current: Int): Observable<BaseResponse<SearchResultBean>>


    /**
     * searchByTokitV2 and dkl2GoodsV2 build identical requests to v2/goods/command and differ only
     * by name.
     */
    @GET("v2/goods/command")
    fun searchByTokitV2(@Query("search") search: String,@Query("current") current: Int): Observable<BaseResponse<SearchResultBean>>


    @GET("v2/goods/command")
    fun dkl2GoodsV2(@Query("search") search: String,@Query("current") current: Int): Observable<BaseResponse<SearchResultBean>>

    /**
     * Each null argument is dropped from the query, so any subset of id, title and cover can be
     * sent.
     */
    @GET("v2/goods/command_product")
    fun getDklGoods(@Query("id") id: String?,@Query("title") title: String?,@Query("cover") cover: String?): Observable<BaseResponse<SearchResultBean>>



    //帮助中心
    @GET("v1/index/help")
    fun helpList(@Query("help_cate") help_cate: String?): Observable<BaseResponse<List<HelpBean>>>

    /**
     * Returns plain strings, unlike helpList and searchHelp, which return HelpBean lists.
     */
    @GET("v1/index/help_cate")
    fun helpCateList(): Observable<BaseResponse<List<String>>>

    @GET("v1/index/search_help")
    fun searchHelp(@Query("keyword") keyword: String?): Observable<BaseResponse<List<HelpBean>>>


    //账号及隐私执行情况
    @GET("v1/account/unsetPolicy")
    fun unsetPolicy(): Observable<BaseResponse<UnsetPolicyBean>>

    /**
     * 注销账号
     */
    @POST("v1/user/unset_account")
    fun loginOut(): Observable<BaseResponse<Any>>

    //上传订单
    @FormUrlEncoded
    @POST("v1/order/synchrony_order")
    fun uploadOrder(@Field("order_no") orderNo: String): Observable<BaseResponse<Any>>

    //上传文件
    @Multipart
    @POST("api/v1/uploadImg")
    fun uploadImg(@Part file: MultipartBody.Part): Flowable<BaseResponse<UploadImgResultBean>>


    /**
     *    修改用户信息
     */
    @FormUrlEncoded
    @POST("v1/user/change_user_info")
    fun changeUserInfo(@Field("nickname") nickname: String?, @Field("avatar") avatar:String?): Observable<BaseResponse<Any>>

    //提现
    @FormUrlEncoded
    @POST("v1/alipay/withdraw")
    fun withdraw(@Field("money") money: String): Observable<BaseResponse<Any>>

    //提现记录
    @GET("v1/alipay/withdraw_record")
    fun withdrawRecord(@Query("status") statuses: String?, @Query("current") current: Int): Observable<BaseResponse<ListPageBean<WithdrawBean>>>



    //app更新
    @GET("v1/version")
    fun version(@Query("type") type:String = "android"): Observable<BaseResponse<VersionBean>>
}
