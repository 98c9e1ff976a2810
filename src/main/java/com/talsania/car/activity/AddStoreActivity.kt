/*
 * Collects a store's name, address, phone, image and coordinates and submits them through
 * LocalStoreViewModel. The address and lat/lng come from PickerLocationActivity, which is started
 * through an ActivityResultLauncher. The image comes from the ISNav list screen through
 * onActivityResult and is uploaded as soon as it is chosen. The uploaded image data and the
 * coordinates wait in fields until submitStore reads them into the request map. Upload and add
 * results are both reported with toasts, and the screen stays open after a successful add.
 */
package com.talsania.car.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.talsania.car.databinding.ActivityAddStoreBinding
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.LocalStoreViewModel
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Used only for the ISNav image list and matched in onActivityResult.
 */
private const val REQUEST_LIST_CODE = 2
private const val RESULT_CODE = 1

class AddStoreActivity : BaseActivity<ActivityAddStoreBinding>() {
    private val model: LocalStoreViewModel by viewModels()
    private var picUrl = ""
    /**
     * These stay at 0.0 until the location picker returns RESULT_OK. submitStore sends them as
     * strings in either case.
     */
    private var lat = 0.0
    private var lng = 0.0

    /**
     * Assigned in onCreate, because AndroidX throws if an activity registers for a result after it
     * has started.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before setupUI, so the launcher exists before any button can call showMap. On
        // RESULT_OK, data and its "address" extra must both be present because both are
        // force-unwrapped. A missing lat or lng falls back to 0.0.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    binding.etStoreAddress.setText(it.data!!.getStringExtra("address")!!)
                    lat = it.data!!.getDoubleExtra("lat", 0.0)
                    lng = it.data!!.getDoubleExtra("lng", 0.0)

                }
            }

        setupUI()
        initModel()
    }

    private fun initModel() {
        // A Success result must carry non-null data. picUrl keeps that value until the next submit
        // or a later upload replaces it.
        model.uploadPicResult.observe(this) {
            when (it) {
                is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                is HttpResult.Failure -> ToastUtils.toast(it.reason)
                is HttpResult.Success -> {
                    picUrl = it.data!!
                    ToastUtils.toast("上传成功")
                }
                else -> Unit
            }
        }
        // On success, two toasts are shown in turn, and the second uses the name from the returned
        // store. The activity does not finish here.
        model.addNewStoreResult.observe(this) {
            when (it) {
                is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                is HttpResult.Failure -> ToastUtils.toast(it.reason)
                is HttpResult.Success -> {
                    ToastUtils.toast("添加成功")
                    ToastUtils.toast(it.data!!.name)
                }
                else -> Unit
            }
        }
    }


    private fun setupUI() {
        binding.nbStore.ivNavLeft.setOnClickListener {
            finish()
        }
        binding.llStorePic.setOnClickListener {
            selectImage()
        }
        binding.btnSubmit.setOnClickListener {
            submitStore()
        }

        binding.btnShowMap.setOnClickListener {
            showMap()
        }
    }

    /**
     * Passes the current address text to the picker under the "address" key. The picker's answer
     * is handled in the launcher callback registered in onCreate.
     */
    private fun showMap() {

        val i = Intent(this, PickerLocationActivity::class.java)
        i.putExtra("address", binding.etStoreAddress.text.toString())
        activityResultLauncher.launch(i)


    }

    /**
     * The coordinates are sent as text; for example, lat 31.2 becomes "31.2". The id is fixed at
     * 0, and img is whatever picUrl holds when the user presses submit.
     */
    private fun submitStore() {
        val map = mutableMapOf<String, Any>()
        map["id"] = 0
        map["name"] = binding.etStoreName.text.toString()
        map["address"] = binding.etStoreAddress.text.toString()
        map["phone"] = binding.etStorePhone.text.toString()
        map["img"] = picUrl
        map["lat"] = lat.toString()
        map["lng"] = lng.toString()
        val body = RequestUtils.geneRequestBody(map)
        model.addNewStore(body)

    }

    /**
     * Sends the file under the form field "file", with its own file name as the filename. The
     * result is observed through uploadPicResult.
     */
    private fun uploadPic(path: String) {
        val file = File(path)
        val body = file.asRequestBody()
        val name = file.name
        val part = MultipartBody.Part.createFormData("file", name, body)

        model.uploadPic(part)
    }

    /**
     * Builds a single-select list with crop on and camera off, then starts it. The chosen path
     * comes back in onActivityResult under REQUEST_LIST_CODE.
     */
    private fun selectImage() {
        val config: ISListConfig =
            ISListConfig.Builder() // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(Color.GRAY)
                // “确定”按钮文字颜色
                .btnTextColor(Color.BLUE)
                .statusBarColor(
                    Color.parseColor("#3F51B5")
                )
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(
                    Color.parseColor("#3F51B5")
                )
                .cropSize(1, 1, 200, 200)
                .needCrop(true)

                .needCamera(false)
                // 最大选择图片数量
                .maxNum(9)
                .build()

        ISNav.getInstance()
            .toListActivity(this, config, REQUEST_LIST_CODE)


    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityAddStoreBinding {
        return ActivityAddStoreBinding.inflate(layoutInflater)
    }

    /**
     * Handles only the image list. The location picker result goes through activityResultLauncher,
     * so it never reaches this method. Only entry 0 of the "result" list is uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            val path = data.getStringArrayListExtra("result")
            Log.d("path", path?.get(0).toString())
            uploadPic(path?.get(0).toString())

        }
    }

}
