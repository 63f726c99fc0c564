// Stand-in for EaseUI's EaseConversationListFragment (not served by any registry; the Hyphenate IM
// SDK under it needs native code and the vendor's chat service): a list of the conversations
// EMClient holds (peer and last message), refreshed on resume; a tap goes to the click listener.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists each EMClient conversation that has a message, rebuilt by refresh() on every resume; a tap
 * hands that conversation and its position to the listener.
 */
public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation, int position);
    }

    private final List<EMConversation> conversationList = new ArrayList<>();
    private EaseConversationListItemClickListener listItemClickListener;
    private ArrayAdapter<EMConversation> adapter;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<EMConversation>(getContext(), android.R.layout.simple_list_item_1, conversationList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                EMConversation conversation = getItem(position);
                view.setText(conversation.conversationId() + "\n" + conversation.getLastMessage().getText());
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(conversationList.get(position), position);
                }
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Reloads the conversations that have a message. */
    public void refresh() {
        conversationList.clear();
        // Conversations keep EMClient's insertion order, whereas EaseUI's fragment sorts them by
        // the time of their last message, newest first.
        for (EMConversation conversation : EMClient.getInstance().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                conversationList.add(conversation);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
