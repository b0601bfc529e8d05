/*
 * Clickable span over a user name in a comment, drawn blue without underline. On tap it queries
 * the local database through AppPreferences.getDbHelper for that user's company and loads each
 * found company's pics. It then starts CompanyDetailActivity_ with either the company or the
 * user's name.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.ui.activity.CompanyDetailActivity_;

import java.util.ArrayList;

class CompanyLinkSpan extends ClickableSpan {
	final CommentView owner;

	/**
	 * Holds the comment's belong_user_id or reply_user_id, depending on which name span
	 * CommentView built.
	 */
	private long userId;

	public CompanyLinkSpan(CommentView owner, long userId) {
		this.owner = owner;
		this.userId = userId;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(owner.getResources().getColor(R.color.blue));
		ds.setUnderlineText(false);
	}

	@Override
	public void onClick(View widget) {
		// Opens CompanyDetailActivity_ with the first CompanyModel returned for the belong_user_id
		// condition, with its pics filled in. Without one, it passes that user's name instead.
		Bundle bundle = null;
		Intent intent = null;
		CompanyModel companyModel = null;

		QueryBuilder query = null;
		query = new QueryBuilder(CompanyModel.class)
				.where("belong_user_id=" + userId, null);
		ArrayList<CompanyModel> companies = AppPreferences.getDbHelper(owner.context).query(query);

		if (companies != null && companies.size() > 0) {
			// Pics are filled for every returned company, though only index 0 goes into the
			// bundle; only picture rows with type 2 are loaded.
			for (CompanyModel company : companies) {
				query = new QueryBuilder(CompanyPicModel.class)
						.where("type=2 and company_id=" + company.id, null);
				company.pics = AppPreferences.getDbHelper(owner.context).query(query);
			}

			companyModel = companies.get(0);
		}

		bundle = new Bundle();
		// The fallback path reads owner.comment, so the owner's bind must have run before any tap.
		if (companyModel != null) {
			bundle.putSerializable("company", companyModel);
		} else {
			// The span on the replied-to name carries reply_user_id; that user's name goes with it.
			bundle.putString("belong_user_name", userId == owner.comment.belong_user_id
					? owner.comment.belong_user_name : owner.comment.reply_user_name);

		}

		intent = new Intent(owner.context, CompanyDetailActivity_.class);
		intent.putExtras(bundle);
		owner.context.startActivity(intent);
	}
}
