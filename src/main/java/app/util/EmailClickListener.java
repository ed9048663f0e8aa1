/*
 * Click handler for a contact control. When AppApplication.useDirectEmailContact is set, it opens
 * a mail-app chooser addressed to the fitness center's email; otherwise it opens ContactActivity.
 * A list dialog, answered by the nested EmailChoiceListener, lets the user choose among several
 * addresses. The list is filled with exactly one address, so the direct chooser path is the one
 * taken.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;

import java.util.ArrayList;
import java.util.List;

public final class EmailClickListener implements View.OnClickListener
{
	public final Context context;

	public EmailClickListener(Context context)
	{
		this.context = context;

	}

	@Override
	public void onClick(View view)
	{
		if (AppApplication.useDirectEmailContact)
		{
			final List<String> emails = new ArrayList<>();
			String emailAddress = AppApplication.fitnessCenterInfo.getFitnessCenterEmail();
			emails.add(emailAddress);
			// The dialog branch needs two or more addresses; with the single address added above,
			// the else branch runs.
			if (emails.size() > 1)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Email");
				String[] emailAddresses = (String[]) emails.toArray(new String[emails.size()]);
				builder.setItems(emailAddresses, new EmailChoiceListener(this, emailAddresses));
				builder.show();
			}
			else
			{
				String[] emailAddresses = (String[]) emails.toArray(new String[emails.size()]);
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				// ACTION_SENDTO with a bare mailto: URI restricts matches to mail apps, and the
				// recipient travels in EXTRA_EMAIL as a one-element array.
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddresses[0]});
				context.startActivity(Intent.createChooser(emailIntent, "Send mail"));
			}
		}
		else
		{
			Intent intent = new Intent(context, ContactActivity.class);
			context.startActivity(intent);
		}
	}

	/**
	 * Receives the index of the tapped dialog row and uses it directly into emails. This works
	 * because the dialog items are built from that same array in the same order.
	 */
	public static final class EmailChoiceListener implements DialogInterface.OnClickListener
	{
		public final EmailClickListener parentListener;
		public final String[] emails;

		public EmailChoiceListener(EmailClickListener parentListener, String[] emails)
		{
			this.parentListener = parentListener;
			this.emails = emails;
		}

		@Override
		public void onClick(DialogInterface dialogInterface, int i)
		{
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
			emailIntent.setData(Uri.parse("mailto:"));
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emails[i]});
			parentListener.context.startActivity(Intent.createChooser(emailIntent, "Send mail"));
		}
	}
}
