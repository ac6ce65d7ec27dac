/*
 * Serializable holder for three id and name pairs: subjects, grade and type. Each id and its name
 * are set separately, so nothing keeps a pair consistent; update both when one changes.
 */
package com.selritor.entity;

import java.io.Serializable;

/**
 * 描述：主题实体类
 */

public class SharingThemeParams implements Serializable {
	private String subjectsId;//专业
	private String gradeId;//教学类型
	private String typeId;//学科
	private String subjectsName;//专业
	private String gradeName;//教学类型
	private String typeName;//学科

	/**
	 * typeId pairs with typeName; both getters return null until the matching setter runs.
	 */
	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getSubjectsId() {
		return subjectsId;
	}

	public void setSubjectsId(String subjectsId) {
		this.subjectsId = subjectsId;
	}

	public String getGradeId() {
		return gradeId;
	}

	public void setGradeId(String gradeId) {
		this.gradeId = gradeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getSubjectsName() {
		return subjectsName;
	}

	public void setSubjectsName(String subjectsName) {
		this.subjectsName = subjectsName;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}
}
