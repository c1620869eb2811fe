/*
 * Rebuilds a ChatHistoryBean from a Parcel by reading five strings and then a list of ChatContent
 * items. newArray supplies typed arrays for Parcel array reads.
 */
package com.rennolio.itaxer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

class ChatHistoryBeanCreator implements Parcelable.Creator{

	@Override
	public Object createFromParcel(Parcel source) {
		ChatHistoryBean bean = new ChatHistoryBean();
		// Parcel reads are positional, so the fields must be read in the same order in which they
		// were written.
		bean.setDate(source.readString());
		bean.setName(source.readString());
		bean.setQuestionFlag(source.readString());
		bean.setQuestionId(source.readString());
		bean.setUserId(source.readString());
		// The ChatContent class loader is what lets the list's elements be unmarshalled.
		List<ChatHistoryBean.ChatContent> list = source.readArrayList(ChatHistoryBean.ChatContent.class.getClassLoader());
		bean.setContentList(list);
		return bean;
	}

	@Override
	public Object[] newArray(int size) {
		return new ChatHistoryBean[size];
	}

}
