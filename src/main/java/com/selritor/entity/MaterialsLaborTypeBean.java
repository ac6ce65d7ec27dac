/*
 * Empty class with no fields, methods or behavior of its own.
 */
package com.selritor.entity;

public class MaterialsLaborTypeBean {
}
