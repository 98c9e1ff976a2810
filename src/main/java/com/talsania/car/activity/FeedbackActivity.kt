/*
 * Collects one of three kinds of feedback (after-sale, suggestion or complaint), chosen by the
 * "type" intent extra, and sends it to the server as one request body. onCreate registers the
 * LiveData observers in initModel before initUI builds the views, so each later request already
 * has a listener. onResume then loads either the car list for the product picker or the settings
 * that hold the complaint reasons. Picked images are uploaded first: the order picture's result
 * lands in orderPicUrl, and each comment media result is appended to attachments, kept in step
 * with the thumbnails in mediaList. submitFeedback reads these fields together with methodType,
 * complaint_reason and productId; each request shows a loading dialog that its observer hides
 * again.
 */
package com.talsania.car.activity

import ando.widget.pickerview.builder.OptionsPickerBuilder
import ando.widget.pickerview.listener.OnOptionsSelectListener
import ando.widget.pickerview.view.OptionsPickerView
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import coil3.load
import com.google.gson.Gson
import com.talsania.car.R
import com.talsania.car.adapter.FeedbackPicAdapter
import com.talsania.car.application.BaseApplication
import com.talsania.car.databinding.ActivityFeedbackBinding
import com.talsania.car.enum_.Feedback
import com.talsania.car.model.CarInfo
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.LoadingUtils
import com.talsania.car.utils.PackageUtils
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.StoreUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.utils.ViewUtils
import com.talsania.car.viewmodel.CarViewModel
import com.talsania.car.viewmodel.FeedbackViewModel
import github.leavesczy.matisse.CoilImageEngine
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseContract
import github.leavesczy.matisse.MediaResource
import github.leavesczy.matisse.MediaType
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    /**
     * Holds a Feedback type value. It decides which sections switchType shows, which list onResume
     * loads and which type string submitFeedback sends.
     */
    private var feedbackType = 0
    /**
     * Set only by a successful car list result. generateProducts reads it, so it must not run
     * before that result arrives.
     */
    private lateinit var mCarInfo: CarInfo
    /**
     * Backs the complaint spinner. Its contents are replaced only when the settings carry a
     * non-empty reason list.
     */
    private val reasonsList = mutableListOf<String>()
    /**
     * Sent with every kind of feedback. Only the complaint spinner's listener changes it, so it
     * stays empty for the other kinds.
     */
    private var complaint_reason = ""
    /**
     * The contact_type value sent on submit. The radio group listener in initUI replaces it.
     */
    private var methodType = "APP"
    private lateinit var arrayAdapter: ArrayAdapter<String>
    private val model: FeedbackViewModel by viewModels()
    private val carModel: CarViewModel by viewModels()
    /**
     * The value the server returns for the order picture upload. It stays empty until an upload
     * succeeds.
     */
    private var orderPicUrl = ""
    private lateinit var orderPicLauncher: ActivityResultLauncher<Matisse>
    private lateinit var commentPicLauncher: ActivityResultLauncher<Matisse>
    /**
     * Thumbnails shown by picAdapter. While an upload is pending, this list holds one more item
     * than attachments.
     */
    private val mediaList = ArrayList<MediaResource>()
    /**
     * Server values for the uploaded comment media, in upload order. submitFeedback sends them as
     * a JSON array, and their count caps the selection at four.
     */
    private val attachments = ArrayList<String>()
    private lateinit var picAdapter: FeedbackPicAdapter
    private lateinit var pvProduct: OptionsPickerView<Any>
    /**
     * Parallel to options2Items: index i of options2Items holds the models for the type at index i
     * here.
     */
    private var options1Items = mutableListOf<CarInfo.Type>()
    private var options2Items = mutableListOf<MutableList<CarInfo.Series.Model>>()
    /**
     * Stays -1 until the picker confirms a model. It is sent as it stands for after-sale and
     * suggestion feedback.
     */
    private var productId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // If the extra is absent, the screen falls back to after-sale. The value must be read
        // before initUI, because switchType depends on it.
        feedbackType = intent.getIntExtra("type", Feedback.AfterSale.type)
        initModel()
        initUI()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            showSystemUI()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is requested again after returning from a media
        // picker. Each request shows its own loading dialog.
        if (feedbackType == Feedback.AfterSale.type || feedbackType == Feedback.Suggestion.type) {
            getCarList()
        } else {
            getReasons()
        }
    }

    private fun initModel() {
        // Result of addFeedback. On success the screen closes; on error or failure it stays open,
        // so the user can resend.
        model.feedbackInfo.observe(this) { values ->
            when (values) {
                is HttpResult.Success -> {
                    LoadingUtils.hideDialog()
                    ToastUtils.toast(getString(R.string.tip_succeed))
                    finish()
                }

                is HttpResult.Error -> {
                    LoadingUtils.hideDialog()
                    ToastUtils.toast(values.exception.toString())
                }

                is HttpResult.Failure -> {
                    LoadingUtils.hideDialog()
                    ToastUtils.toast(values.reason)
                }

                is HttpResult.Msg -> {
                    ToastUtils.toast(values.msg)
                }

                else -> {}
            }
        }
        // Result of the order picture upload started by uploadFile.
        model.getUploadInfo_2().observe(this) { values ->
            when (values) {
                is HttpResult.Error -> {
                    LoadingUtils.hideDialog()
                    ToastUtils.toast(values.exception.toString())
                }

                is HttpResult.Failure -> {
                    LoadingUtils.hideDialog()
                    ToastUtils.toast(values.reason.toString())
                }

                is HttpResult.Success -> {
                    LoadingUtils.hideDialog()
                    ToastUtils.toast(getString(R.string.tip_succeed))
                    // The preview is shown only after the server accepts the file. It loads the
                    // returned data, not the local file, which submitFeedback sends as order_img.
                    orderPicUrl = values.data ?: ""
                    binding.gpClPic.visibility = View.VISIBLE
                    binding.clPic.ivPic.load(values.data)
                }

                else -> {}
            }
        }
        // Result of a comment media upload. On success the value is appended, so attachments index
        // i matches mediaList index i; on error or failure, the thumbnail added beforehand is
        // dropped.
        model.getUploadAttachmentsInfo_2().observe(this) { values ->
            when (values) {
                is HttpResult.Error -> {
                    LoadingUtils.hideDialog()
                    ToastUtils.toast(values.exception.toString())
                    dropPendingMedia()
                }

                is HttpResult.Failure -> {
                    LoadingUtils.hideDialog()
                    ToastUtils.toast(values.reason.toString())
                    dropPendingMedia()
                }

                is HttpResult.Success -> {
                    LoadingUtils.hideDialog()
                    ToastUtils.toast(getString(R.string.tip_succeed))
                    attachments.add(values.data!!)
                }

                else -> {}
            }
        }
        // Car list result. On success the picker lists are rebuilt and handed to pvProduct, which
        // initUI has already built by the time onResume requests the list.
        carModel.carInfo.observe(this) { values ->
            when (values) {
                is HttpResult.Error -> {
                    LoadingUtils.hideDialog()
                    ToastUtils.toast(values.exception.toString())
                }

                is HttpResult.Failure -> {
                    LoadingUtils.hideDialog()
                    ToastUtils.toast(values.reason)
                }

                is HttpResult.Success -> {
                    LoadingUtils.hideDialog()
                    mCarInfo = values.data!!
                    // Must run before setPicker, because setPicker receives the lists this call
                    // fills.
                    generateProducts()
                    pvProduct.setPicker(options1Items, options2Items)
                }

                else -> {}
            }
        }
        model.getAppSettings_2().observe(this) { values ->
            when (values) {
                is HttpResult.Error -> {
                    LoadingUtils.hideDialog()
                    ToastUtils.toast(values.exception.toString())
                }

                is HttpResult.Failure -> {
                    LoadingUtils.hideDialog()
                    ToastUtils.toast(values.reason)
                }

                is HttpResult.Success -> {
                    LoadingUtils.hideDialog()
                    values.data?.let {
                        // An empty reason list leaves the current spinner adapter and reasons as
                        // they were.
                        if (it.feedback_complaint_reason.size > 0) {
                            reasonsList.clear()
                            reasonsList.addAll(it.feedback_complaint_reason)
                            // A new adapter is built on each success and wraps the same
                            // reasonsList.
                            arrayAdapter = ArrayAdapter(
                                this,
                                R.layout.spinner_feedback,
                                reasonsList
                            )
                            binding.spComplaint.adapter = arrayAdapter
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun initUI() {
        // Tapping the form background only hides the keyboard.
        binding.llFeedback.setOnClickListener {
            ViewUtils.hideIME(this, binding.llFeedback)
        }
        binding.naviBar.ivNavLeft.setOnClickListener {
            ViewUtils.hideIME(this, binding.naviBar.ivNavLeft)
            finish()
        }
        switchType()
        binding.llServiceMethod.rgMethod.setOnCheckedChangeListener { _, checkId ->
            ViewUtils.hideIME(this, binding.llServiceMethod.rgMethod)
            // Maps the checked button to the contact_type string sent on submit.
            when (checkId) {
                R.id.rbApp -> {
                    methodType = "snicloapp"
                }

                R.id.rbPhone -> {
                    methodType = "phone"
                }

                R.id.rbWechat -> {
                    // The third button means WeChat on the "internal" and "cn" flavors and email
                    // on "global". Any other flavor leaves methodType unchanged.
                    when (PackageUtils.getFlavorName(BaseApplication.mContext)) {
                        "internal", "cn" -> {
                            methodType = "weixin"
                        }

                        "global" -> {
                            methodType = "email"
                        }
                    }
                }
            }
        }
        binding.llServiceMethod.btnTellTalsania.setOnClickListener {
            ViewUtils.hideIME(this, binding.llServiceMethod.btnTellTalsania)
            submitFeedback()
        }
        binding.clOrderPic.setOnClickListener {
            ViewUtils.hideIME(this, binding.clOrderPic)
            selectImage()
        }
        orderPicLauncher = registerForActivityResult(MatisseContract()) { mediaList ->
            if (!mediaList.isNullOrEmpty()) {
                val item = mediaList[0]
                val uri = item.uri
                val path = item.path
                val name = item.name
                Log.d("uri", uri.toString())
                Log.d("path", path.toString())
                Log.d("name", name.toString())
                val mimeType = item.mimeType
                uploadFile(path)
            }
        }
        commentPicLauncher = registerForActivityResult(MatisseContract()) { mediaList ->
            if (!mediaList.isNullOrEmpty()) {
                // The thumbnail is added before the upload result arrives and is removed again if
                // the upload fails.
                this.mediaList.add(mediaList[0])
                picAdapter.notifyDataSetChanged()
                uploadAttachments(mediaList[0].path)
            }
        }
        // The adapter gets the mediaList instance itself, so changes to that list show after a
        // notify call.
        picAdapter = FeedbackPicAdapter(mediaList)
        picAdapter.setMediaClickListener(object : FeedbackPicAdapter.MediaClickListener {
            override fun onRemoveMedia(position: Int) {
                // Removes the thumbnail and its uploaded value at the tapped position, then
                // notifies the adapter of that single removal.
                mediaList.removeAt(position)
                // Guards against removing a thumbnail whose upload has no entry in attachments
                // yet, for example three thumbnails with only two uploaded values.
                if (position < attachments.size) {
                    attachments.removeAt(position)
                }
                picAdapter.notifyItemRemoved(position)
            }
        })
        binding.clCommentPic.rvPic.adapter = picAdapter
        binding.clCommentPic.rvPic.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        // The divider drawable sets the gap between the horizontal thumbnails.
        val itemDecoration =
            DividerItemDecoration(
                this,
                DividerItemDecoration.HORIZONTAL
            )
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_trans_hor_16))
        binding.clCommentPic.rvPic.addItemDecoration(itemDecoration)
        binding.clPic.ivDel.setOnClickListener {
            ViewUtils.hideIME(this, binding.clPic.ivDel)
            binding.gpClPic.visibility = View.GONE
        }
        // New media goes through selectMedia, which applies the four-item limit.
        binding.clCommentPic.addNewMedia.setOnClickListener {
            ViewUtils.hideIME(this, binding.clCommentPic.addNewMedia)
            selectMedia()
        }
        // Must run before onResume, because the car list observer calls setPicker on pvProduct.
        initProductPicker()
        binding.llProduct.setOnClickListener {
            ViewUtils.hideIME(this, binding.llProduct)
            pvProduct.show()
        }
        val channel = PackageUtils.getFlavorName(BaseApplication.mContext)
        // Prefills the name field from the stored user; the user can still edit it before
        // submitting.
        binding.llPerson.etUsername.text = Editable.Factory.getInstance().newEditable(
            StoreUtils.getUser().user_name
        )
        // For "internal" and "cn" the phone fields show, and the third field and button read as
        // WeChat. For "global" they are hidden and relabelled as email.
        when (channel) {
            "internal", "cn" -> {
                binding.llPerson.clPhone.visibility = View.VISIBLE
                binding.llPerson.tvWechat.text = getString(R.string.tip_wechat)
                binding.llServiceMethod.rbPhone.visibility = View.VISIBLE
                binding.llServiceMethod.llPhone.visibility = View.VISIBLE
                binding.llServiceMethod.rbWechat.text = getString(R.string.tip_wechat)
            }

            "global" -> {
                binding.llPerson.clPhone.visibility = View.GONE
                binding.llPerson.tvWechat.text = getString(R.string.hint_email)
                binding.llServiceMethod.rbPhone.visibility = View.GONE
                binding.llServiceMethod.llPhone.visibility = View.GONE
                binding.llServiceMethod.rbWechat.text = getString(R.string.hint_email)
                // The radio group listener is already registered, so checking this button sets
                // methodType to "email" for the global flavor.
                binding.llServiceMethod.rbWechat.isChecked = true
            }
        }
    }

    private fun initProductPicker() {
        // A two-level picker: the first column lists types, and the second lists the models of the
        // selected type.
        pvProduct =
            OptionsPickerBuilder(this, object : OnOptionsSelectListener {
                override fun onOptionsSelect(
                    options1: Int,
                    options2: Int,
                    options3: Int,
                    v: View?
                ) {
                    // options1 indexes options1Items and options2Items, and options2 indexes that
                    // type's model list. These indices follow the filtered lists from
                    // generateProducts, not mCarInfo.
                    binding.tvProduct.text = options2Items[options1][options2].name
                    productId = options2Items[options1][options2].id
                }
            })
                .setTitleText(getString(com.talsania.car.R.string.tip_select_product))
                .setContentTextSize(20)
                .setDividerColor(-0x333334)
                .setSelectOptions(0, 1)
                .setBgColor(-0x1)
                .setTitleBgColor(-0xbbbbbc)
                .setTitleColor(-0x333334)
                .setCancelColor(-0x1000000)
                .setSubmitColor(-0xffff01)
                .setTextColorCenter(-0x333334)
                .isRestoreItem(true)
                .isCenterLabel(true)
                .setLabels("", "", "")
                .setOutSideColor(0x00000000)
                .build()
    }

    private fun switchType() {
        // Only after-sale shows the order picture section. After-sale and suggestion show the
        // product picker, and only complaint shows the reason spinner.
        if (feedbackType == Feedback.AfterSale.type) {
            binding.tvOrderPic.visibility = View.VISIBLE
            binding.clOrderPic.visibility = View.VISIBLE
            binding.tvSelProduct.visibility = View.VISIBLE
            binding.llProduct.visibility = View.VISIBLE
            binding.tvComplaint.visibility = View.GONE
            binding.llComplaint.visibility = View.GONE
            binding.naviBar.tvNavTitle.text = getString(R.string.tip_aftersale_service)
        } else if (feedbackType == Feedback.Suggestion.type) {
            binding.tvOrderPic.visibility = View.GONE
            binding.clOrderPic.visibility = View.GONE
            binding.tvSelProduct.visibility = View.VISIBLE
            binding.llProduct.visibility = View.VISIBLE
            binding.tvComplaint.visibility = View.GONE
            binding.llComplaint.visibility = View.GONE
            binding.naviBar.tvNavTitle.text = getString(R.string.tip_suggestion)
        } else if (feedbackType == Feedback.Complaint.type) {
            binding.tvOrderPic.visibility = View.GONE
            binding.clOrderPic.visibility = View.GONE
            binding.tvSelProduct.visibility = View.GONE
            binding.llProduct.visibility = View.GONE
            binding.tvComplaint.visibility = View.VISIBLE
            binding.llComplaint.visibility = View.VISIBLE
            binding.naviBar.tvNavTitle.text = getString(R.string.tip_complaint)
            // The spinner listener is attached only for the complaint kind. For the other kinds,
            // complaint_reason keeps its empty value.
            binding.spComplaint.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    complaint_reason = reasonsList[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    complaint_reason = reasonsList[0]
                }
            }
        }
    }

    private fun submitFeedback() {
        // Turns the kind into the server's type string. A value outside the three kinds sends an
        // empty string.
        val type = when (feedbackType) {
            Feedback.AfterSale.type -> {
                "saled_service"
            }

            Feedback.Suggestion.type -> {
                "product_suggestion"
            }

            Feedback.Complaint.type -> {
                "complaint"
            }

            else -> {
                ""
            }
        }
        // Builds a JSON array tree rather than a string. For example, attachments ["a", "b"]
        // becomes a two-element array inside the request body.
        val attachment_str = Gson().toJsonTree(attachments)

        // Every kind sends the same base fields. The string templates turn each field's text into
        // a plain String.
        val params = mutableMapOf<String, Any?>(
            "user_name" to "${binding?.llPerson?.etUsername?.text}",
            "user_phone" to "${binding?.llPerson?.etPhone?.text}",
            "user_wx" to "${binding?.llPerson?.etWeChat?.text}",
            "type" to type,
            "content" to "${binding?.clCommentPic?.etContent?.text}",
            "contact_type" to methodType,
            "complaint_reason" to complaint_reason,
            "attachment" to attachment_str,
            "order_img" to orderPicUrl
        )
        // Complaints carry no product, so product_id is added only for the two kinds that show the
        // picker.
        if (feedbackType == Feedback.AfterSale.type || feedbackType == Feedback.Suggestion.type) {
            params["product_id"] = productId
        }
        // On the global flavor the third contact field holds an email. Its text is sent as
        // user_email as well as user_wx.
        if (PackageUtils.getFlavorName(BaseApplication.mContext) == "global") {
            params["user_email"] = "${binding?.llPerson?.etWeChat?.text}"
        }
        val body = RequestUtils.geneRequestBody(params)
        model.addFeedback(body)
        // The dialog is hidden by the feedbackInfo observer once the request ends.
        LoadingUtils.showDialog(supportFragmentManager, getString(R.string.tip_submitting))
    }

    override fun inflateLayout(layoutInflater: LayoutInflater) =
        ActivityFeedbackBinding.inflate(layoutInflater)

    //matisse
    val orderPicMatisse = Matisse(
        maxSelectable = 1,
        imageEngine = CoilImageEngine(),
        fastSelect = true,
        mediaType = MediaType.ImageOnly,
    )
    /**
     * Both pickers allow one item per launch. The order picture picker (orderPicMatisse) takes
     * images only, while this one takes images or videos.
     */
    val commentPicMatisse = Matisse(
        maxSelectable = 1,
        imageEngine = CoilImageEngine(),
        fastSelect = true,
        mediaType = MediaType.ImageAndVideo,
    )

    private fun selectImage() {
        // No limit applies here; each successful upload replaces orderPicUrl and the preview.
        orderPicLauncher.launch(orderPicMatisse)
    }

    private fun selectMedia() {
        // The limit counts confirmed uploads only. With four values in attachments, the picker is
        // not opened and a toast is shown.
        if (checkTypeAndSizeLimited()) {
            ToastUtils.toast(getString(R.string.tip_max_four_media))
            return
        }
        commentPicLauncher.launch(commentPicMatisse)
    }

    private fun checkTypeAndSizeLimited(): Boolean {
        // True only at exactly four uploaded values.
        return attachments.size == 4
    }

    private fun dropPendingMedia() {
        // Removes the last thumbnail, which was added before the failed upload. For example, with
        // two values and three thumbnails, the third thumbnail is dropped.
        if (mediaList.size > attachments.size) {
            mediaList.removeAt(mediaList.size - 1)
            picAdapter.notifyDataSetChanged()
        }
    }

    // whole picture
    private fun uploadFile(file: String) {
        val fileName = File(file)
        val requestBody = fileName.asRequestBody()
        model.uploadFile(
            MultipartBody.Part.createFormData(
                "file",
                fileName.name, requestBody
            )
        )
        LoadingUtils.showDialog(supportFragmentManager, getString(R.string.tip_uploading))
    }

    // attachments
    private fun uploadAttachments(file: String) {
            val fileName = File(file)
            val requestBody = fileName.asRequestBody()
            model.uploadAttachments(
                MultipartBody.Part.createFormData(
                    "file",
                    fileName.name, requestBody
                )
            )
            LoadingUtils.showDialog(supportFragmentManager, getString(R.string.tip_uploading))
    }


    private fun getCarList() {
        // The result reaches the carInfo observer, which fills the product picker and hides the
        // dialog.
        carModel.getCarList()
        LoadingUtils.showDialog(supportFragmentManager, getString(R.string.tip_loading))
    }

    private fun getReasons() {
        // The dialog shown next is hidden again by an observer in initModel.
        model.getSettings()
        LoadingUtils.showDialog(supportFragmentManager, getString(R.string.tip_loading))
    }

    /**
     * Pairs list[i] with types[i] by index and skips any type without models, so the picker never
     * shows an empty second column. For example, model counts [2, 0, 3] keep types[0] and
     * types[2], with lists of two and three models.
     */
    private fun generateProducts() {
        val len = mCarInfo.list.size
        // Cleared first, so the repeated requests from onResume do not add duplicate entries.
        options1Items.clear()
        options2Items.clear()
        for (i in 0 until len) {
            if (mCarInfo.list[i].models.size > 0) {
                options1Items.add(mCarInfo.types[i])
                options2Items.add(mCarInfo.list[i].models.toMutableList())
            }
        }
    }
}
