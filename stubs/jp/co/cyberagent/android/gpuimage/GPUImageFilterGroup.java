package jp.co.cyberagent.android.gpuimage;

import java.util.List;

/**
 * Stand-in for the GPUImage filter group (filters applied in order). GPU rendering is not available
 * here, so this plain stand-in only names the group; GPUImageView shows its image unchanged.
 */
public class GPUImageFilterGroup extends GPUImageFilter {
    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
    }
}
