package com.quarora.futurefinance.test;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quarora.futurefinance.kline.TimeEntity;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.response.HistoryQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.views.self.FutureTimesView;
import com.quarora.fututefinance.R;

import de.a.a.f;

import java.util.List;

public class BroadcastClientActivity extends Activity {

	static EditText hostnameField;
	static EditText portField;
	static TextView statusView;
	static Button connectButton;
	static EditText messageField;
	static Button sendButton;
	static TextView logView;
	static ScrollView logScroller;

	/**
	 * The session handler writes host and port into this file on connect, so onCreate can refill
	 * the fields next time.
	 */
	SharedPreferences prefs;

	private FutureTimesView timesView;

	final de.a.a.d webSocketClient = new f();

	/**
	 * Makes the connection fields editable again and rebinds the connect button to a new
	 * ConnectClickListener.
	 */
	final void setDisconnectedState() {
		hostnameField.setEnabled(true);
		portField.setEnabled(true);
		connectButton.setText("Connect");
		connectButton.setOnClickListener(new ConnectClickListener(this));
	}

	/**
	 * Message number 0 appends each quotation to the chart, number 1 replaces the chart's data
	 * with the full history, and any other number is ignored. The casts assume the codec built the
	 * subclass that matches the number; a mismatch throws ClassCastException.
	 */
	protected final void dispatchMessage(BaseScoketMsg bmsg) {
		switch (bmsg.getNo()) {
		case 0:// 分时交易信息
			TimeQuotationRes timeQuotationRes = (TimeQuotationRes) bmsg;
			for (TimeQuotation timeQuotation : timeQuotationRes.getQtn()) {
				timesView.addQuotation(timeQuotation.getTimesEntity());
			}
			break;
		case 1:// 历史交易信息
			HistoryQuotationRes historyQuotationRes = (HistoryQuotationRes) bmsg;
			List<TimeEntity> twos = historyQuotationRes.geTimesEntities();
			timesView.setQuotations(twos);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.websockettest);

		hostnameField = (EditText) findViewById(R.id.hostname);
		portField = (EditText) findViewById(R.id.port);
		statusView = (TextView) findViewById(R.id.statusline);
		connectButton = (Button) findViewById(R.id.start);
		messageField = (EditText) findViewById(R.id.msg);
		sendButton = (Button) findViewById(R.id.sendMsg);
		logView = (TextView) findViewById(R.id.log);
		logScroller = (ScrollView) findViewById(R.id.logscroller);

		prefs = getSharedPreferences("AutobahnAndroidBroadcast", 0);

		timesView = (FutureTimesView) findViewById(R.id.my_fenshi_view);

		hostnameField.setText(prefs.getString("hostname", ""));
		// On first run the host is empty and the port is 9000.
		portField.setText(prefs.getString("port", "9000"));
		messageField
				.setText("0043{\"no\":3,\"userid\":20000,\"checksum\":\"123456\"}");

		setDisconnectedState();

		// Sending stays off until the session handler's a() override enables it.
		sendButton.setEnabled(false);
		messageField.setEnabled(false);
		sendButton.setOnClickListener(new SendMessageClickListener(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webSocketClient.b()) {
			webSocketClient.a();
		}
	}
}
