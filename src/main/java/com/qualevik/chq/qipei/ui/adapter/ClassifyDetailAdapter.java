/*
 * Feeds a list widget with ClassifyDetailModel rows and lets a fast-scroll index jump between
 * header groups. setItems replaces the rows and refreshes, and getView reuses or creates a
 * ClassifyDetailView and binds it with the row and the row before it. getSections rebuilds the
 * title list and both position maps from the current items, so it must run before
 * getPositionForSection or getSectionForPosition, which only read those maps.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.qualevik.chq.qipei.orm.ClassifyDetailModel;
import com.qualevik.chq.qipei.ui.widget.ClassifyDetailItemView;
import com.qualevik.chq.qipei.ui.widget.ClassifyDetailView;

import java.util.ArrayList;
import java.util.List;

public class ClassifyDetailAdapter extends BaseAdapter implements SectionIndexer{

	Context context;
	
	/**
	 * The adapter's own list: setItems copies elements into it, so later changes to the caller's
	 * list do not show here.
	 */
	List<ClassifyDetailModel> items = new ArrayList<ClassifyDetailModel>();
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return getItemAt(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}
	
	/**
	 * A null list is ignored and the current rows stay; an empty list clears them.
	 */
	public void setItems(List<ClassifyDetailModel> items) {
		if(items != null) {
			this.items.clear();
			this.items.addAll(items);
			try {
				this.notifyDataSetChanged();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private List<String> sectionTitles;// 存放title
	private SparseIntArray positionToSection;// 存放位置
	private SparseIntArray sectionToPosition;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassifyDetailModel item = items.get(position);
		ClassifyDetailView messageItemView;
		// The previous row is handed to bind for comparison; the first row gets null.
		final ClassifyDetailModel preKey = position == 0 ? null : getItemAt(position - 1);
		
		if(convertView == null) {
			messageItemView = ClassifyDetailItemView.create(context);
		} else {
			// A recycled view is cast straight to ClassifyDetailView, so only views this adapter
			// made may come back here.
			messageItemView = (ClassifyDetailView) convertView;
		}
		
		messageItemView.bind(item, position, preKey);
		return messageItemView;
	}
	
	public ClassifyDetailModel getItemAt(int position) {
		return items.get(position);
	}
	
	@Override
	public Object[] getSections() {
		sectionToPosition = new SparseIntArray();
		positionToSection = new SparseIntArray();
		int size =  this.getCount();
		sectionTitles = new ArrayList<String>();// 存放title
		// Position 0 is mapped to section 0 up front, so an empty list still answers 0 for both
		// lookups.
		sectionToPosition.put(0, 0);
		positionToSection.put(0, 0);
		for (int i = 0; i < size; i++) {// 循环遍历列表项
			String currentSection = getItemAt(i).header;
			// indexOf gives the existing id for a repeated title, and a new title takes the next
			// index; headers A, A, B give titles [A, B], section starts {0→0, 1→2} and positions
			// {0→0, 1→0, 2→1}.
			int sectionId = sectionTitles.indexOf(currentSection);// 存放section的id
			// 如果已有这个title就不再添加
			if (!sectionTitles.contains(currentSection)) {
				sectionTitles.add(currentSection);// 将不同的title添入列表
				sectionId = sectionTitles.size() - 1; // 新section的下标
				sectionToPosition.put(sectionId, i);// 记录该section的起始位置
			}
			positionToSection.put(i, sectionId);// 记录该位置所属的section
		}
		return sectionTitles.toArray(new String[sectionTitles.size()]);// 封装到String类型的数组里
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// SparseIntArray.get returns 0 for a key never stored, so an unknown section maps to the
		// top.
		return sectionToPosition.get(sectionIndex);
	}

	@Override
	public int getSectionForPosition(int position) {
		return positionToSection.get(position);
	}
}
