package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for the GPUImage contrast filter. GPU rendering is not available here, so this plain
 * stand-in only names the filter; GPUImageView keeps it and shows its image unchanged.
 */
public class GPUImageContrastFilter extends GPUImageFilter {
    public GPUImageContrastFilter(float contrast) {
    }
}
