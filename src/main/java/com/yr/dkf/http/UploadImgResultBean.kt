package com.yr.dkf.http

/**
 * 图片上传结果. No caller reads a field of it; success is told by the response code alone.
 */
class UploadImgResultBean
