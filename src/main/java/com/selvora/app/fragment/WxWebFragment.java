/*
 * Hosts a BWebView page inside a support Fragment and connects it to native features. The page's
 * JavaScript alert and confirm calls become native dialogs, and its file uploads open an image
 * picker whose result returns through onActivityResult. Navigation is intercepted: a login URL
 * stores the user id and notifies the host's handler. The two payment URLs take an order id, post
 * it with the stored user id to a server, and start AlipayManager.PayOrder when the reply has
 * status 1. Failures become toasts through an internal handler. Loading and no-network overlays
 * follow page start, finish and error callbacks. A URL passed to loadUrl before the view exists is
 * kept and loaded in onCreateView.
 */
package com.selvora.app.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.selvora.app.Alipay.AlipayManager;
import com.selvora.app.MainActivity;
import com.selvora.app.R;
import com.selvora.app.ad.WxAdApi;
import com.selvora.app.data.model.OrderInfoModel;
import com.selvora.app.data.model.OrderInfoModelMembercard;
import com.selvora.app.utils.BWebView;
import com.selvora.app.utils.CommonUtil;
import com.selvora.app.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WxWebFragment extends Fragment {
    
    private String TAG = "WxWebFragment";

    private static final int SessionTimeMillis = 30000;
    /**
     * Overlay shown in place of the page after a main-frame load error; tapping it calls reload().
     */
    private FrameLayout mNoNetwork;
    /**
     * Overlay shown while a page loads. onPageFinished hides it unless isError was set during that
     * load.
     */
    private FrameLayout mLoading;

    /**
     * Null until onCreateView runs, which is why every public helper below checks it first.
     */
    public BWebView mWebView;
    /**
     * Pending URL from a loadUrl call made before the view existed. It is never cleared, so
     * onCreateView loads it again each time the view is recreated.
     */
    private String mUrl;

    /**
     * Cleared in onPageStarted and set by the four-argument onReceivedError. onPageFinished reads
     * it so that a failed load keeps the no-network overlay instead of revealing the web view.
     */
    private boolean isError = false;

    /**
     * Request code passed to startActivityForResult in openImageChooserActivity and matched in
     * onActivityResult to recognise the picker's answer.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Callback from the older single-Uri openFileChooser overloads. It is set to null after it
     * receives a value, so each callback is answered once.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser, which takes an array of Uris. onActivityResultAboveL
     * answers it and then sets it to null.
     */
    private ValueCallback<Uri[]> mUploadMessageAboveL;

    /**
     * Raw body of the most recent order query response. myhandle shows it in the toast for code 0
     * and for unknown codes.
     */
    private String mstrresponse;
    /**
     * Last id cut from a payment URL, i.e. the text after its final '='.
     */
    private String orderId="";

    /**
     * Supplied by the host through setMainhandle. A login URL sends it a message with what = 5. If
     * it is still null then, the call throws and shouldOverrideUrlLoading's catch only logs it.
     */
    private Handler mainhandle; //分发事件的handle


    public Handler getMainhandle() {
        return mainhandle;
    }

    public void setMainhandle(Handler handle) {
        this.mainhandle = handle;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. It turns
     * codes into toasts: 1 means order info could not be obtained, 2 means no user id is stored,
     * and 0 or any other code shows mstrresponse. Any exception while showing a toast is only
     * logged.
     */
    private Handler myhandle = new Handler() {

        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message message) {
            try{
                switch (message.what) {
                    case 0:
                        Toast.makeText(getContext(), "msg:" + mstrresponse, Toast.LENGTH_LONG).show();
                        break;
                    case 1:
                        Toast.makeText(getContext(), "没有获取到订单信息，请重新操作。", Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        Toast.makeText(getContext(), "没有获取到用户信息，请重新登录。", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        Toast.makeText(getContext(), "msg:" + mstrresponse, Toast.LENGTH_LONG).show();
                        break;
                }
            }
            catch (Exception e)
            {
                Log.e(TAG," getuserinfoonResponse msg: " + e.getMessage() );
            }
        }

    };

    /**
     * Takes no arguments. The page to show is given later through loadUrl, which works before or
     * after the view exists.
     */
    public static WxWebFragment newInstance() {
        return new WxWebFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The overlays and web view are wired first. initWebView installs the clients before
        // loadUrl so that the first navigation already goes through the URL routing and overlay
        // logic.
        View view = inflater.inflate(R.layout.show_view, container, false);
        mNoNetwork = view.findViewById(R.id.no_network);
        mLoading = view.findViewById(R.id.loading);
        mWebView = view.findViewById(R.id.webview);

        mNoNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload();
            }
        });

        initWebView();
        // Exposes WxAdApi to page scripts under the name "ad". onDestroyView removes that name
        // before destroying the view.
        mWebView.addJavascriptObject(new WxAdApi(mWebView, getActivity()), "ad");
        // Loads a URL stored by an earlier loadUrl call made while mWebView was still null.
        if (!TextUtils.isEmpty(mUrl)) {
            loadUrl(mUrl);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The JavaScript object is removed before destroy() because the view cannot be used after
        // it is destroyed.
        if (mWebView != null) {
            mWebView.removeJavascriptObject("ad");
            mWebView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            // Calls the page-side handler "onResume" with no arguments, so the page learns when
            // the fragment becomes visible. onPause does the same with "onPause".
            mWebView.callHandler("onResume", new Object[0]);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.callHandler("onPause", new Object[0]);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image picker's request code is handled here. If neither upload callback is
        // waiting, there is nothing to answer.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {

            if (null == this.mUploadMessage && null == mUploadMessageAboveL) return;

            Uri result = null;
            // A cancelled or empty pick leaves result null. A null value passed to the callback
            // tells the WebView that no file was chosen.
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }
            // If both callbacks are set, the array-based one is answered first.
            // onActivityResultAboveL reads the Intent again itself, so the single Uri computed
            // above is used only by the older callback.
            if (mUploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }

    }

    /**
     * 设置是否允许debug
     */
    public void setWebContentsDebuggingEnabled(boolean enabled) {
        // A static call, so it is not tied to this fragment's view and works before onCreateView.
        BWebView.setWebContentsDebuggingEnabled(enabled);
    }

    /**
     * 加载url，如果webview还没有创建，那么url会先存起来，等到onCreateView时再加载
     */
    public void loadUrl(String url) {
        Log.i(TAG, "loadUrl: " + url);
        // Before the view exists the URL is only stored, and onCreateView loads it. A later call
        // before creation replaces an earlier pending URL.
        if (mWebView != null) {
            mWebView.loadUrl(url);
        } else {
            this.mUrl = url;
        }
    }

    /**
     * 刷新
     */
    public void reload() {
        // Resets the overlays to the loading state. The usual onPageStarted and onPageFinished
        // cycle then hides the loading overlay, or an error brings back the no-network overlay.
        if (mWebView != null) {
            mWebView.reload();
            mLoading.setVisibility(View.VISIBLE);
            mNoNetwork.setVisibility(View.INVISIBLE);
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * webview是否可以后退
     */
    public boolean canGoBack() {
        // Returns false before the view exists, as well as when the history has no earlier page.
        return mWebView != null && mWebView.canGoBack();
    }

    /**
     * 后退
     */
    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();
        }
    }

    /**
     * Shows a JavaScript alert as a dialog with a centred message and one confirm button. Each way
     * out calls result.confirm() or result.cancel(), because the page's alert() waits until its
     * JsResult is answered.
     */
    public void alertDialog(String msg, final JsResult result) {
        Context mContext = mWebView.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        TextView mTV = new TextView(mContext);

        mTV.setText(msg);
        mTV.setTextSize(18);
        mTV.setGravity(Gravity.CENTER);
        mTV.setPadding(20, 80, 20, 80);
        builder.setView(mTV);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });

        // getButton is called after show() because the dialog creates its button views only when
        // it is shown.
        AlertDialog dlg = builder.show();
        final Button NegativeButton = dlg.getButton(DialogInterface.BUTTON_NEGATIVE);
        final Button PositiveButton = dlg.getButton(DialogInterface.BUTTON_POSITIVE);

        // Both buttons get zero width and equal weight 500, so they share the button row evenly
        // and are centred. This relies on the button bar being a LinearLayout.
        LinearLayout.LayoutParams nl = (LinearLayout.LayoutParams) NegativeButton.getLayoutParams();

        nl.gravity = Gravity.CENTER;
        nl.setMargins(10, 10, 10, 10);
        nl.width = 0;
        nl.weight = 500;

        LinearLayout.LayoutParams pl = (LinearLayout.LayoutParams) PositiveButton.getLayoutParams();
        pl.gravity = Gravity.CENTER;
        pl.setMargins(10, 10, 10, 10);
        pl.width = 0;
        pl.weight = 500;

        NegativeButton.setLayoutParams(nl);
        PositiveButton.setLayoutParams(pl);
        
        PositiveButton.setBackgroundColor(Color.parseColor("#FAFAFA"));
        PositiveButton.setTextColor(Color.parseColor("#2E9AFE"));
        NegativeButton.setBackgroundColor(Color.parseColor("#ffffff"));
        
    }

    /**
     * 初始化webview
     */
   
    public void initWebView() {
        // When the context is no longer valid, onJsAlert confirms at once rather than showing a
        // dialog, so the page's script is not left waiting. Returning true tells the WebView that
        // the alert was handled here.
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (CommonUtil.isContextValid(getContext())) {
                    alertDialog(message, result);
                } else {
                    result.confirm();
                }
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Confirm, cancel and dismissal each answer the JsResult exactly once. Without a
                // valid context the confirm is treated as cancelled.
                if (CommonUtil.isContextValid(getContext())) {
                    new AlertDialog.Builder(getContext())
                        .setTitle("Confirm")
                        .setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                result.cancel();
                            }
                        })
                        .show();
                } else {
                    result.cancel();
                }
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // These openFileChooser overloads are not part of the public WebChromeClient API.
            // Older WebView versions find them by signature, which is why they carry no @Override
            // and differ only in their parameters. Each one stores the callback and opens the
            // image picker.
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                mUploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            // Returning true means the fragment now owns filePathCallback and must answer it
            // later, which onActivityResultAboveL does. fileChooserParams is ignored, so the
            // picker always asks for images.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                mUploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        };

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG,TAG +"shouldOverrideUrlLoading===url=" + url +"\nMainActivity.m_userid==" + MainActivity.m_userid);
                try {

                    if (url.contains("r=xypg.renwuapi.login&user_id")) {
                        // The id is written to the static MainActivity.m_userid, which the order
                        // queries read, and also to preferences under "userid" so it can be found
                        // again later.
                        String Userid =  MainActivity.m_userid =  url.substring(url.lastIndexOf("=")+1);

                        //保存userid
                        SharedPreferencesUtil mSpu = SharedPreferencesUtil.getInstance(getContext());
                        mSpu.saveString("userid",Userid);

                        Message message = new Message();
                        message.what = 5;
                        mainhandle.sendMessage(message);

                    }else if (url.contains("order.pay.apppay_api"))
                    {
                        orderId=url.substring(url.lastIndexOf("=")+1);
                        Log.d(TAG,TAG +"shouldOverrideUrlLoading===orderId=" + orderId);
                         queryOrder(orderId);
                    }else if (url.contains("r=membercard.pay.apppay_api"))
                    {
                        orderId=url.substring(url.lastIndexOf("=")+1);
                        Log.d(TAG,TAG +"shouldOverrideUrlLoading membercard===orderId=" + orderId);
                        queryOrder_membercard(orderId);
                    }else if (url.startsWith("http://") || url.startsWith("https://")) {
                        return super.shouldOverrideUrlLoading(view, url);
                    } else {
                        // A URL with no scheme falls back to the default handling. Other schemes
                        // open an ACTION_VIEW intent, but only if some activity can resolve it.
                        // Otherwise the WebView tries to load the URL itself.
                        Uri uri = Uri.parse(url);
                        if (TextUtils.isEmpty(uri.getScheme())) {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        //如果用intent启动,系统会自动检测是否有应用服务url去处理该路由
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            startActivity(intent);
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
                catch (Exception e)
                {
                    Log.e(TAG," getuserinfoonResponse msg: " + e.getMessage() );
                }
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onFormResubmission(WebView view, android.os.Message dontResend, android.os.Message resend) {
                // Always resends, so reloading a page that came from a POST never asks the user
                // for confirmation.
                resend.sendToTarget();
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.i(TAG, "onReceivedError");
                // Setting isError here keeps onPageFinished, which still runs after a failed load,
                // from hiding the no-network overlay.
                isError = true;
                mNoNetwork.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.INVISIBLE);
                mLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时中止加载
                handler.cancel();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On newer systems the default implementation forwards main-frame errors to the
                // four-argument overload above, so that overload sets isError. The check below
                // ensures that only main-frame failures hide the page, while failed sub-resources
                // such as images leave it visible.
                super.onReceivedError(view, request, error);
                Log.i(TAG, "onReceivedError2");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (request.isForMainFrame()) {
                        mLoading.setVisibility(View.INVISIBLE);
                        mWebView.setVisibility(View.INVISIBLE);
                        mNoNetwork.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clears the error flag at the start of each load, so a previous failure does not
                // block the next successful page from showing.
                isError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isError) {
                    mLoading.setVisibility(View.INVISIBLE);
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        });
        // 设置wevView的WebChromeClient
        mWebView.setWebChromeClient(wvcc);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

    }

    //查询订单信息
    private  void  queryOrder(String id)
    {
        // Requires a non-empty MainActivity.m_userid; otherwise it posts code 2 and sends nothing.
        // The id and user_id are posted as form parameters. A reply with status 1 starts payment
        // with the money converted to text (for example 9.9 becomes "9.9"), ordersn, and type 0.
        // Any other status, a parse result of null, a thrown exception or a network error posts
        // code 1.
        final String address = "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=xypg.renwuapi.goodsapppay_api";
        Log.d(TAG,TAG +"==queryOrder===========address=" + address + " :" + id + " :"+MainActivity.m_userid);
        if(MainActivity.m_userid ==null)
        {
            Message message = new Message();
            message.what = 2;
            myhandle.sendMessage(message);

            return;
        }

        if ( MainActivity.m_userid.length()<=0)
        {
            Message message = new Message();
            message.what = 2;
            myhandle.sendMessage(message);
            return;
        }

        OkHttpUtils
            .post()
            .url(address)
            .addParams("id",id)
            .addParams("user_id",MainActivity.m_userid)
            .build()
            .execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e,  int id) {
                    Log.d(TAG,TAG +"=queryOrder===========onError=" + e.toString());
                    myhandle.sendEmptyMessage(1);
                }

                @Override
                public void onResponse(String response, int id) {

                    mstrresponse = response;
                    Log.d(TAG,TAG +"==queryOrder===========onResponse=" + response);

                    OrderInfoModel model = null;
                    try {
                        model = JsonUtils.parseJson(response, OrderInfoModel.class);
                        if (model != null) {
                            if (model.getStatus() == 1) {
                                // The final argument 0 marks a shop order. queryOrder_membercard
                                // passes 1 for a member card.
                                AlipayManager.PayOrder(getActivity(), "" + model.getResult().getMoney()
                                    , model.getResult().getOrdersn(),0
                                );
                            } else {

                                Message message = new Message();
                                message.what = 1;
                                myhandle.sendMessage(message);
                            }

                        } else {
                            Message message = new Message();
                            message.what = 1;
                            myhandle.sendMessage(message);

                        }
                    }
                    catch(Exception e)
                    {
                        Log.e(TAG," queryOrder Response msg: " + e.getMessage() );
                        myhandle.sendEmptyMessage(1);
                    }
                    
                }
            });
    }

    //查询vip信息
    private  void  queryOrder_membercard(String id)
    {
        // Follows the same checks and flow as queryOrder. The differences are the endpoint, the
        // response model, the use of getOrderno for the order number, and payment type 1.
        final String address = "https://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=xypg.renwuapi.cardapppay_api";
        Log.d(TAG,TAG +"==queryOrder_membercard===========address=" + address + " :" + id + " :"+MainActivity.m_userid);
        if(MainActivity.m_userid ==null)
        {
            Message message = new Message();
            message.what = 2;
            myhandle.sendMessage(message);

            return;
        }

        if ( MainActivity.m_userid.length()<=0)
        {
            Message message = new Message();
            message.what = 2;
            myhandle.sendMessage(message);
            return;
        }

        OkHttpUtils
            .post()
            .url(address)
            .addParams("id",id)
            .addParams("user_id",MainActivity.m_userid)
            .build()
            .execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e,  int id) {
                    Log.d(TAG,TAG +"=queryOrder===========onError=" + e.toString());
                    myhandle.sendEmptyMessage(1);
                }

                @Override
                public void onResponse(String response, int id) {

                    mstrresponse = response;
                    Log.d(TAG,TAG +"==queryOrder===========onResponse=" + response);

                    OrderInfoModelMembercard model = null;
                    try {
                        model = JsonUtils.parseJson(response, OrderInfoModelMembercard.class);
                        if (model != null) {
                            if (model.getStatus() == 1) {
                                AlipayManager.PayOrder(getActivity(), "" + model.getResult().getMoney()
                                    , model.getResult().getOrderno(),1
                                );
                            } else {

                                Message message = new Message();
                                message.what = 1;
                                myhandle.sendMessage(message);
                            }

                        } else {
                            Message message = new Message();
                            message.what = 1;
                            myhandle.sendMessage(message);

                        }
                    }
                    catch(Exception e)
                    {
                        Log.e(TAG," queryOrder_membercard Response msg: " + e.getMessage() );
                        myhandle.sendEmptyMessage(1);
                    }

                }
            });
    }

    private void openImageChooserActivity() {
        // Asks for openable images only. It is started through the fragment's
        // startActivityForResult so that the answer comes back to this fragment's
        // onActivityResult.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mUploadMessageAboveL == null)
            return;

        // Stays null on cancel, which tells the WebView that nothing was selected. A multi-select
        // fills the array from ClipData, so three picked images give three Uris. If
        // getDataString() is also present, it replaces that array with a single Uri.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
            }
        }

        mUploadMessageAboveL.onReceiveValue(results);
        // Set to null after answering, so a later onActivityResult does not call the same callback
        // again.
        mUploadMessageAboveL = null;
    }
}
