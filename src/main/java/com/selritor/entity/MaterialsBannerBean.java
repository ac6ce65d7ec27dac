package com.selritor.entity;

/**
 * Placeholder row for the banner at the top of the materials list.
 */
public class MaterialsBannerBean {
}
