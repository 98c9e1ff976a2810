/*
 * Lets the user name an item, pick one image and submit both through MapViewModel. Picking opens
 * the ISNav image list screen, whose result arrives in onActivityResult; the first returned path
 * is then uploaded as a multipart part through addPic. The add-pic observer stores the returned
 * data in picUrl, and submitLap later reads that field into the request map, so the upload has to
 * finish before submit for the image to be included. A successful add result shows a toast and
 * closes the screen.
 */
package com.talsania.car.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.talsania.car.databinding.ActivityAddLapBinding
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.MapViewModel
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Passed to toListActivity and checked again in onActivityResult, so that only the image list
 * result is handled there.
 */
private const val REQUEST_LIST_CODE = 2

class AddLapActivity : BaseActivity<ActivityAddLapBinding>() {
    private val model: MapViewModel by viewModels()
    /**
     * Set only by a successful add-pic result; until then submitLap sends the field's initial
     * value.
     */
    private var picUrl=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupModel()
    }


    /**
     * Both observers use this activity as lifecycle owner. Error and Failure results show a toast,
     * and results of any other kind are ignored.
     */
    private fun setupModel() {
       model.getAddPicResult().observe(this){
           when (it) {
               is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
               is HttpResult.Failure -> ToastUtils.toast(it.reason)
               is HttpResult.Success -> {
                  picUrl=it.data.toString()
               }
               else -> Unit
           }
       }
        model.getAddLapResult().observe(this){
            when (it) {
                is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                is HttpResult.Failure -> ToastUtils.toast(it.reason)
                is HttpResult.Success -> {
                    ToastUtils.toast("添加成功")
                    finish()
                }
                else -> Unit
            }
        }
    }

    private fun setupUI() {
        binding.nvAddLap.tvNavTitle.text = "上传照片"
        binding.nvAddLap.ivNavLeft.setOnClickListener {
            finish()
        }
        binding.btnSubmitLap.setOnClickListener { submitLap() }
        binding.clPic.setOnClickListener { selectImage() }
    }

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

    /**
     * Combines a fixed id, the typed name and whatever picUrl holds at this moment into the body
     * built by RequestUtils. The outcome is reported through the add-lap observer.
     */
    private fun submitLap() {
        val map= mutableMapOf<String,Any>()
        map["id"]=1
        map["name"]=binding.etLapName.text.toString()
        map["img"]=picUrl
        val body= RequestUtils.geneRequestBody(map)
        model.addLap(body)
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityAddLapBinding {
        return ActivityAddLapBinding.inflate(layoutInflater)
    }


    /**
     * All three conditions must hold; for example, a cancelled selection returns a result code
     * other than RESULT_OK and is skipped. Only entry 0 of the "result" list is uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode== REQUEST_LIST_CODE && resultCode== Activity.RESULT_OK && data!=null){
            val path=data.getStringArrayListExtra("result")
            Log.d("path", path?.get(0).toString())
            uploadPic(path?.get(0).toString())

        }
    }

    /**
     * Sends the file under the form field "file", with its own file name as the filename. The
     * upload result arrives in the add-pic observer.
     */
    private fun uploadPic(path: String) {
        val file= File(path)
        val body = file.asRequestBody()
        val name=file.name
        val part= MultipartBody.Part.createFormData("file",name, body)
        model.addPic(part)
    }


}
