package com.albefen.model.utils.image;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Every launcher returns with request code 188, so onActivityResult cannot tell single, cropped,
 * camera, video or multiple picks apart by code alone.
 */
public class PictureUtils {

    // 单张选择，无裁剪
    public static void chooseSinglePic(Activity activity) {
        // Single image with no crop. Compression skips files under 100 KB.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如果想加载原图请传1
                .compress(true)// 是否压缩
                .enableCrop(false)// 是否裁剪
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Skips the gallery and opens the camera directly. The shot is always cropped at 3:4 and
     * compressed above 100 KB.
     */
    public static void openCamera(Activity activity){
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .withAspectRatio(3,4)
                .sizeMultiplier(0.5f)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // 单张选择，有裁剪（3，4）
    public static void chooseSingleCropPic(Activity activity, boolean isCamera) {
        // Same 3:4 crop as openCamera, with rotation turned off. isCamera only decides whether the
        // grid shows a capture tile.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片
                .isCamera(isCamera)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(3, 4)// x:y=3:4的比例裁剪
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .rotateEnabled(false) // 裁剪页面是否可旋转图片
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如果想加载原图请传1
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // 拍摄视频
    public static void takeVideo(Activity activity) {
        // Recording is held between 1 and 15 seconds, at quality 1.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .previewVideo(true)
                .videoMinSecond(1)
                .isCamera(false)
                .videoQuality(1)// 视频质量 0 or 1
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // 多张选择
    /**
     * @param maxNums  最大可选图片数量
     * @param selectList  已经选择的图片
     */
    public static void chooseMultiplePic(Activity activity, int maxNums, List<LocalMedia> selectList) {
        // selectList preloads earlier picks into the picker. At least one image must be chosen,
        // and maxNums caps the count.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNums) // 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .selectionMedia(selectList)// 是否传入已选图片
                .enableCrop(false) // 是否裁剪
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如果想加载原图请传1
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    public static void chooseMultiplePic(Fragment fragment, int maxNums, List<LocalMedia> selectList) {
        // Same options as the Activity overload; only the launching host differs.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNums) // 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .selectionMedia(selectList)// 是否传入已选图片
                .enableCrop(false) // 是否裁剪
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如果想加载原图请传1
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }
}
