package com.selritor.entity;

/**
 * 物料的bean对象
 */
public class MaterialsBean {
}
