// Stand-in for EaseUI's EaseChatFragment (not served by any registry; the Hyphenate IM SDK under it
// needs native code and the vendor's chat service): the text messages of the conversation with the
// peer named by the argument "userId", an input and a send button; a sent message gets its
// attributes from the helper and lands in EMClient's conversation.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

/**
 * Binds the list directly to the conversation's own message list, so a send needs only an append
 * and notifyDataSetChanged; the helper sets the message's attributes before it is stored.
 */
public class EaseChatFragment extends Fragment {

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);
    }

    private EaseChatFragmentHelper chatFragmentHelper;

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final String toChatUsername = getArguments().getString("userId");
        final EMConversation conversation = EMClient.getInstance().getConversation(toChatUsername);
        final ArrayAdapter<EMMessage> adapter = new ArrayAdapter<EMMessage>(getContext(), android.R.layout.simple_list_item_1, conversation.getAllMessages()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getText());
                view.setGravity(getItem(position).direct() == EMMessage.Direct.SEND ? android.view.Gravity.END : android.view.Gravity.START);
                return view;
            }
        };
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);
        final EditText input = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (text.trim().isEmpty()) return;
                EMMessage message = new EMMessage(toChatUsername, EMMessage.Direct.SEND, text);
                if (chatFragmentHelper != null) chatFragmentHelper.onSetMessageAttributes(message);
                // The message is only kept in memory and nothing is delivered, unlike EaseUI's
                // fragment, which hands it to the SDK's chat manager to send.
                conversation.appendMessage(message);
                input.setText("");
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayout inputBar = new LinearLayout(getContext());
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputBar);
        return root;
    }
}
