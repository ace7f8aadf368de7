package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for the GPUImage filter base class. GPU rendering is not available here, so filters are
 * plain stand-ins: GPUImageView keeps the one it is given and shows its image unchanged.
 */
public class GPUImageFilter {
}
