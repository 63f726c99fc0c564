/*
 * Holds the server endpoint addresses as string constants for the app's HTTP calls. A base address
 * is joined with module segments such as Member/, Order/ and Pay/, and each endpoint adds an
 * action name to one of them. Interface fields are implicitly public static final, and every
 * concatenation here uses only constants, so each value is a compile-time constant. The compiler
 * copies these values into calling classes, so callers must be recompiled after any value changes.
 * Module constants must stay above the endpoints that use them, because a field initializer cannot
 * use a later field by simple name.
 */
package alsavo.com.decorate.http;

/**
*@描述： 服务URL
*/

public interface HttpServices {

    /**
     * 服务地址
     */
    String BASE_URL = "https://www.decorate-api.example/index.php/Api/";

    /**
     * 2.用户模块地址
     */
    String Member = BASE_URL + "Member/";

    /**
     * 3.店铺模块地址
     */
    String shop = BASE_URL + "shop/";

    /**
     * 4.优惠券模块地址
     */
    String Coupon = BASE_URL + "coupon/";

    /**
     * 5.订单模块地址
     */
    String Order = BASE_URL + "Order/";

    /**
     * 6.合同模块地址
     */
    String Contract = BASE_URL + "Contract/";

    /**
     * 7.获取列表模块
     */
    String GetList = BASE_URL + "GetList/";

    /**
     * 8.支付模块
     */
    String Pay = BASE_URL + "Pay/";

    /**
     * 9.账户模块
     */
    String Account = BASE_URL + "Account/";

    /**
     * 10.银行模块
     */
    String Bank = BASE_URL + "Bank/";

    /**
     * 11.收货地址模块
     */
    String Address = BASE_URL + "Address/";

    /**
     * 12.钱包模块
     */
    String Wallet = BASE_URL + "Wallet/";

    /**
     * 13.分享模块
     */
    String Share = BASE_URL + "Share/";

    /**
     * 14.消息模块
     */
    String Msg = BASE_URL + "Msg/";

    /**
     * 15.搜索模块
     */
    String Search = BASE_URL + "Search/";

    /**
     * 16.精选/升级模块
     */
    String Upgrade = BASE_URL + "Upgrade/";

    /**
     * 20.评价/责任/反馈
     */
    String review = BASE_URL + "review/";

    /**
     * 21.发送短信
     */
    String Sms = BASE_URL + "Sms/";

    /*----------------------------------------------------------分割线-------------------------------------------------*/

    /**
     * 1.登录注册模块
     */
    String login = Member + "login";  //登录
    /**
     * Each account action is appended to Member. For example, login resolves to the base address
     * followed by Member/login.
     */
    String register = Member + "register";    //注册
    String threeLogin = Member + "threeLogin";     //第三方登录
    String getNickname = Member + "getNickname";       //修改昵称
    String complain = Member + "complain";       //投诉建议
    String getName = Member + "getName";        //忘记密码获取用户姓名
    String resetPassword = Member + "resetPassword";     //忘记密码
    String bindTel = Member + "bindTel";      //绑定手机号
    String personal = Member + "personal";       //获取个人信息

    /**
     * 2.获取店铺列表
     */
    String shopList = GetList+"shopLists";
    /**
     * Built on the Search module, not GetList, although it sits with the shop list.
     */
    String searchShop=Search+"searchShop";

    /**
     * 3.首页 推荐文章 和 轮播广告和 活动 装修
     */
    String article1 = BASE_URL + "article/";             //文章模块地址
    /**
     * These three repeat the article/ prefix from BASE_URL rather than using article1. They stay
     * in step with article1 only because both are built from the same base.
     */
    String article = BASE_URL + "article/article";
    String articleCate = BASE_URL + "article/articleCate";    //换一批
    String articleDetail = BASE_URL + "article/articleDetail";   //文章详情
    String advertList = GetList + "advertList";                 //首页轮播图
    String advertDetail = GetList + "advertDetail";           //广告详情
    String activity = GetList + "activity";                  //所有活动
    String decoration = GetList + "decoration";     //所有装修
    String news = GetList + "news";                     //最热新闻
    String agreement = GetList + "agreement";                 //个人注册协议

    /**
     * 5.活动/装修详情
     */
    String huangli = GetList + "huangli";         //获取黄历
    String experience = GetList + "experience";   //线上体验
    String oftenPro = GetList + "oftenPro";//常用的网址
    /**
     * houseList and myDecoration use the same GetList prefix as the other list endpoints above.
     */
    String houseList=GetList + "houseList";//房屋列表
    String myDecoration=GetList + "myDecoration";//我的装修

    /**
     * 6.省市联动
     */
    String addressList=Address+"addressList";  //我的收货地址

    /**
     * The address endpoints below all build on the Address module constant.
     */
    String area = Address + "area";                               //省市区四级联动

    String province = Address + "province";                         //获取全国省

    String city = Address + "city";                             //获取省下面的所有市

    String hotCity = Address + "hotCity";                      //获取全国的地级市

    String getRegion = Address + "getRegion";                  //根据id获取地址

    String addressInfo = Address + "addressInfo";           //获取收货地址信息

    String editAddress = Address + "editAddress";          //修改收货地址

    String defaultAddress = Address + "defaultAddress";      //获取默认地址

    String setDefault = Address + "setDefault";            //修改默认地址

    /**
     * The comment says this looks up city information from an address. It still shares the Address
     * prefix with the delivery-address endpoints.
     */
    String getCityList = Address + "getCityList"; //根据地址查询城市信息

    /**
     * 11.工长列表
     */
	String foremanOrderList=Order+"foremanOrderList";//工长订单列表
    /**
     * The next several constants spell out the shop/ and GetList/ segments after BASE_URL instead
     * of using shop or GetList. The resulting text is the same, since those module constants are
     * also built from BASE_URL.
     */
    String getOneShop = BASE_URL + "shop/getOneShops";
    String getOneWork = BASE_URL + "GetList/getOneWork";
    String getCoupon = Coupon + "getCoupon";
    String getCouponList = Coupon + "getCouponList";
    String delAllConcern = BASE_URL + "shop/delAllConcern";
    String delConcern = BASE_URL + "shop/delConcern";
    String concern = BASE_URL + "shop/concern";
    String collectWork = BASE_URL + "shop/collectWork";
    String recommendation = BASE_URL + "shop/recommendation";
    /*
    * 公司推荐商家
    * */
    String recommendations = BASE_URL + "shop/recommendations";
    String refundOrder = Order + "refundOrder";
    /**
     * This constant is named orderListString, not orderList, so callers must use that exact name.
     */
    String orderListString = Order + "orderList";

    /**
     * The Order and Contract actions below are mixed in one block, so each value's module comes
     * from its own prefix, not from where it sits.
     */
    String getOneLand = BASE_URL + "GetList/getOneLand";
    String submitOrder = Order + "submitOrder";
    String payBalance = Pay + "payBalance";   //余额支付 或 线下支付
    String orderDetail = Order + "orderDetail";
    String progressImg = Contract + "progressImg";
    String getMemberCollect = BASE_URL + "GetList/getMemberCollect";
    String delMemberCollect = BASE_URL + "GetList/delMemberCollect";
    String getCollect = BASE_URL + "GetList/getCollect";
    String memberSign = Contract + "memberSign";          //沟通会议验收
    String getWorks = BASE_URL + "GetList/getWorks";

    /**
     * These search actions share the Search prefix. delHistory here is a different endpoint from
     * delHistoryfoot further down, which puts the same action name under GetList.
     */
    String historySearch = Search + "historySearch";
    String hotSearchList = Search + "hotSearchList";
    String searchArticle = Search + "searchArticle";
    String shopSearch = Search + "shopSearch";
    String delHistory = Search + "delHistory";

    String updateLog = Order + "updateLog";


    /**
     * 获取支付宝支付签名
     */
    String getAlipayParam = Pay + "getAlipayParam";

    String orderMsg = Msg + "orderMsg";

    /**
     * Writes Order/ inline after BASE_URL. The result matches Order + "addLand".
     */
    String addLand = BASE_URL + "Order/addLand";
    /**
     * The Auth module has no base constant of its own, so its segment is written inline here and
     * on the next line.
     */
    String saveHeadPic = BASE_URL + "Auth/saveHeadPic";
    String saveNickName = BASE_URL + "Auth/saveNickName";



    /*-----------------------我的-------------------------------*/
    /**
     * 收藏店铺列表
     */
    String getConcern = GetList + "getConcern";

    /**
     * 12.收藏地带模块
     */
    String getFans = GetList + "getFans";

    /**
     * 14.反馈
     */
    String workPro = Contract + "workPro";
	/**
	 * This address is written out in full with its own host, so changing BASE_URL does not move
	 * it. It uses the same GetList/shopLists path as shopList.
	 */
	String myshoplists="http://test.decorate-api.example/index.php/Api/GetList/shopLists";

    /**
     * 获取微信支付参数
     */
    String getWXParam = Pay + "getWXParam";

    /**
     * 文章点赞取消
     */
    String cancelCollect = BASE_URL + "article/cancelCollect";

    /**
     * 文章点赞
     */
    String collectArticle = BASE_URL + "article/collectArticle";

    /**
     * 文章点赞动态列表
     */
    String getCancel = GetList + "getCancel";
    /**
     * 公司约谈确认到场
     */
    String foremanMake = Contract + "foremanMake";

    /**
     * 25.删除历史浏览记录
     */
    String delHistoryfoot = GetList + "delHistory";

    /**
     * 26.删除某条浏览记录
     */
    String delOneHistory = GetList + "delOneHistory";

    /**
     * 27.最近浏览记录
     */
    String history = GetList + "history";

    /**
     * 28.评价
     */
    String cancelWorks = shop + "cancelWorks";
    /**
     * Sits under the review heading, but cancelWorks goes to the shop module and groomList goes to
     * GetList.
     */
    String groomList = GetList+"groomList";

    /**
     * 29.获取可用优惠券
     */
    String shopCoupon = Coupon + "shopCoupon";
    /**
     * Both coupon actions here are appended to the Coupon module constant.
     */
    String delOneCoupon = Coupon + "delOneCoupon";     //删除优惠券

    /**
     * 30.意见反馈
     */
    String memberReview = review + "memberReview";             //回复
    /**
     * This block mixes review, Order and Contract prefixes. Each constant's module comes from its
     * own prefix, not from the heading.
     */
    String delReview = review + "delReview";           //删除
    String foremanReview = review + "foremanReview";     //工长添加
    String cancelOrder = Order + "cancelOrder";   //订单取消
    String cancelRefundOrder = Order + "cancelRefundOrder";     //拒绝后取消备注
    String delOrder = Order + "delOrder";   //删除订单
    String refundInfo = Order + "refundInfo";        //退款详情
    String finishOrder = Order + "finishOrder";   //立即确认
    String lookContract = Contract + "lookContract";       //查看合同
    String writeReview = review + "writeReview";     //填写评价

    /**
     * 31.获取银行分类
     */
    String bankClassfy = Bank + "bankClassfy";       //获取银行分类

    /**
     * 32.添加银行卡
     */
    String bindBank = Bank + "bindBank";          //绑定银行卡号

    /**
     * 33.获取银行列表
     */
    String bankList = Bank + "bankList";         //获取银行列表

    /**
     * 34.余额提现
     */
    String encha = Wallet + "encha";

    /**
     * 37删除收货地址
     */
    String delAddress = Address + "delAddress";

    /**
     * 38.签订合同
     */
    String getUnion = Pay + "getUnion";       //获取支付宝公钥

    /**
     * findPayResult shares the Pay prefix with the signing and parameter endpoints above it.
     */
    String findPayResult = Pay + "findPayResult";

    //填写报名
    String applyWork = Contract + "applyWork";

    /**
     * inviteList is on the Share module, while invite below is on GetList.
     */
    String inviteList = Share + "inviteList";
    /**
     * 获取用户二维码
     */
    String shareCode = Share + "shareCode";
    /**
     * 用户邀请
     */
    String invite = GetList + "invite";

    /**
     * getContractInfo uses the same Contract prefix as lookContract and progressImg.
     */
    String getContractInfo = Contract + "getContractInfo";

    String msgStatus = Msg + "msgStatus";     // 已读所有的信息

    String systemMsg = Msg + "systemMsg";            //  查询系统消息

    /**
     * Holds only a module and action path with no base address in front. Callers get that relative
     * text, not a full address.
     */
    String unionType = "GetList/getUnionType";        //获取银行分类

    String shareOrder = Share + "shareOrder";               //生成分享订单
    String shareMember = Share + "shareMember";                //生成分享用户信息
    /**
     * These three are complete addresses on a host other than BASE_URL's, so they ignore changes
     * to the base constant.
     */
    String MycopyWriting = "http://test.decorate-api.example/index.php/Api/Share/copyWriting";
    String MygetOneShops = "http://test.decorate-api.example/index.php/Api/shop/getOneShops";
    String mygrooms = "http://test.decorate-api.example/index.php/Api/shop/grooms";


    //跳转分享界面回调接口
    String shareCallback = "https://www.decorate-api.example/home/share/gamePlays/order_num/";

    /**
     * Both constants add an action name to the Upgrade module prefix.
     */
    String aboutUs = Upgrade + "aboutUs";                 //关于精选
    String upgrade = Upgrade + "upgrade";


    /**
     * 账户明细
     */
    String accountDetail = Account + "accountDetail";
    /**
     * Appends the action to the Sms module. The value is the base address followed by
     * Sms/sendVerify.
     */
    String sendVerify = Sms + "sendVerify";


    /**
     * This value ends in the literal segment groomShos. The comment says it is for the foreman's
     * shop page.
     */
    String groomShop =shop+"groomShos"; //工长的店铺页面

    /**
     * Same shop/grooms path as mygrooms, but on the BASE_URL host.
     */
    String groom=shop+"grooms";
    /**
     * Uses article1, so the value is the base address followed by article/hotArticle.
     */
    String hotArticle = article1 + "hotArticle";        //热搜文章
    /**
     * Detail companion to systemMsg, also on the Msg module.
     */
    String systemMsgDetail = Msg + "systemMsgDetail";          //系统消息详情

}
