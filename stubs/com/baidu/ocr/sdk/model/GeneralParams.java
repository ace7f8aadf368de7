package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the cloud OCR SDK's text request parameters. The local engine gives whole lines
 * without positions, so vertex locations and granularity change nothing.
 */
public class GeneralParams extends GeneralBasicParams {
    public void setVertexesLocation(boolean vertexesLocation) {
    }

    public void setRecognizeGranularity(String granularity) {
    }
}
