package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for the GPUImage sharpen filter. GPU rendering is not available here, so this plain
 * stand-in only names the filter; GPUImageView keeps it and shows its image unchanged.
 */
public class GPUImageSharpenFilter extends GPUImageFilter {
    public GPUImageSharpenFilter(float sharpness) {
    }
}
