/*
 * Abstract signed-in user that starts account operations. Each task method looks up the
 * FirebaseAuth instance for getFirebaseApp(), picks an AuthOperation subclass and gives it the
 * app, this user and a fresh UserCallback as both callback and listener. It then hands the
 * operation to the dispatcher and returns the resulting Task. Credentials are copied first, so the
 * operation works on its own object. Subclasses supply the app, profile fields and setters.
 */
package auth.credential;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import com.google.firebase.auth.FirebaseUserMetadata;
import auth.credential.api.internal.AuthDispatcher;
import auth.credential.api.internal.AuthOperation;
import auth.credential.api.internal.EmailLinkReauth;
import auth.credential.api.internal.EmailLinkSignIn;
import auth.credential.api.internal.EmailPasswordReauth;
import auth.credential.api.internal.EmailPasswordSignIn;
import auth.credential.api.internal.GenericReauth;
import auth.credential.api.internal.GenericSignIn;
import auth.credential.api.internal.SendEmailVerificationOp;
import auth.credential.api.internal.TaskResults;
import auth.credential.api.internal.TwitterReauth;
import auth.credential.api.internal.TwitterSignIn;
import auth.credential.user.FirebaseUserImpl;
import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser extends SafeParcelBase implements ProviderInfo
{

	//GET
	public abstract FirebaseApp getFirebaseApp();

	public abstract Uri getPhotoUrl();

	public abstract String getUid();

	public abstract String getEmail();

	public abstract boolean isAnonymous();


	//SET

	public abstract FirebaseUser setProviderData(List<? extends ProviderInfo> providers);

	public abstract void setUserMetadata(FirebaseUserMetadata metadata);

	public abstract void setMultiFactorInfo(List<MultiFactorInfo> list);


	//TASK
	public Task<AuthResult> linkCredential(AuthCredential credential)
	{
		// Links one more sign-in method to this user. It returns a failed Task without dispatching
		// when the provider list read from FirebaseUserImpl already contains the credential's
		// provider ID.
		ParcelWriter.checkNotNull(credential);
		FirebaseAuth instance = FirebaseAuth.getInstance(this.getFirebaseApp());
		ParcelWriter.checkNotNull(credential);
		ParcelWriter.checkNotNull(this);
		AuthDispatcher dispatcher = instance.dispatcher;
		FirebaseApp app = instance.app;
		// Every later step, including the provider check and the choice of branch, uses this copy
		// rather than the caller's credential.
		AuthCredential copy = credential.copy();
		FirebaseAuth.UserCallback callback = instance.new UserCallback();
		ParcelWriter.checkNotNull(app);
		ParcelWriter.checkNotNull(copy);
		ParcelWriter.checkNotNull(this);
		ParcelWriter.checkNotNull(callback);
		List<String> providerIds = ((FirebaseUserImpl) this).providerIds;
		Task task;
		// A null provider list skips the check. For example, a list holding "password" rejects any
		// EmailAuthCredential, whose getProviderId always returns "password".
		if (providerIds != null && providerIds.contains(copy.getProviderId()))
		{
			// the provider is already linked to this user
			task = Tasks.forException(TaskResults.fromStatus(new Status(17015)));
		}
		else
		{
			AuthOperation operation;
			// An EmailAuthCredential with an empty emailLink uses EmailPasswordSignIn, and one
			// with a link uses EmailLinkSignIn. A VerificationCredential goes to TwitterSignIn,
			// and every other type goes to GenericSignIn.
			if (copy instanceof EmailAuthCredential)
			{
				EmailAuthCredential emailCredential = (EmailAuthCredential) copy;
				if (TextUtils.isEmpty(emailCredential.emailLink))
				{
					operation = new EmailPasswordSignIn(emailCredential);
				}
				else
				{
					operation = new EmailLinkSignIn(emailCredential);
				}
			}
			else if (copy instanceof VerificationCredential)
			{
				VerificationCredential verificationCredential = (VerificationCredential) copy;
				operation = new TwitterSignIn(verificationCredential);
			}
			else
			{
				ParcelWriter.checkNotNull(app);
				ParcelWriter.checkNotNull(copy);
				ParcelWriter.checkNotNull(this);
				ParcelWriter.checkNotNull(callback);
				operation = new GenericSignIn(copy);
			}
			// All four setters run before dispatcher.prepare sees the operation, and the same
			// UserCallback serves as both callback and listener.
			operation.setApp(app);
			operation.setUser(this);
			operation.setCallback((Object) callback);
			operation.setListener(callback);
			// The result of prepare is passed to execute together with the operation, and the Task
			// that execute returns goes back to the caller.
			task = dispatcher.execute(dispatcher.prepare(operation), operation);
		}
		return task;
	}

	public Task<AuthResult> reauthenticateWithCredential(AuthCredential credential)
	{
		// Confirms this user's identity with a copy of the credential, choosing the operation by
		// credential type; unlike linkCredential, it makes no provider-list check.
		ParcelWriter.checkNotNull(credential);
		FirebaseAuth instance = FirebaseAuth.getInstance(this.getFirebaseApp());
		ParcelWriter.checkNotNull(this);
		ParcelWriter.checkNotNull(credential);
		AuthCredential copy = credential.copy();
		Task task;
		if (copy instanceof EmailAuthCredential)
		{
			EmailAuthCredential emailCredential = (EmailAuthCredential) copy;
			// The label is "password" whenever the password is non-empty, so a credential holding
			// both a password and a link reauthenticates with the password. Only an empty password
			// falls through to the link branches.
			if ("password".equals(!TextUtils.isEmpty(emailCredential.password) ? "password" : "emailLink"))
			{
				AuthDispatcher dispatcher = instance.dispatcher;
				FirebaseApp app = instance.app;
				String email = emailCredential.email;
				String password = emailCredential.password;
				String uid = getUid();
				FirebaseAuth.UserCallback callback = instance.new UserCallback();
				// Email, password and this user's uid are passed as separate values rather than as
				// the credential object.
				AuthOperation operation = new EmailPasswordReauth(email, password, uid);
				operation.setApp(app);
				operation.setUser(this);
				operation.setCallback((Object) callback);
				operation.setListener(callback);
				task = dispatcher.execute(dispatcher.prepare(operation), operation);
			}
			else if (instance.isLinkOfOtherTenant(emailCredential.emailLink))
			{
				task = Tasks.forException(TaskResults.fromStatus(new Status(17072)));
			}
			else
			{
				AuthDispatcher dispatcher = instance.dispatcher;
				FirebaseApp app = instance.app;
				FirebaseAuth.UserCallback callback = instance.new UserCallback();
				AuthOperation operation = new EmailLinkReauth(emailCredential);
				operation.setApp(app);
				operation.setUser(this);
				operation.setCallback((Object) callback);
				operation.setListener(callback);
				task = dispatcher.execute(dispatcher.prepare(operation), operation);
			}
		}
		else if (copy instanceof VerificationCredential)
		{
			AuthDispatcher dispatcher = instance.dispatcher;
			FirebaseApp app = instance.app;
			VerificationCredential verificationCredential = (VerificationCredential) copy;
			// TwitterReauth takes the FirebaseAuth instance's tenantId along with the credential,
			// not this user's uid.
			String tenant = instance.tenantId;
			FirebaseAuth.UserCallback callback = instance.new UserCallback();
			AuthOperation operation = new TwitterReauth(verificationCredential, tenant);
			operation.setApp(app);
			operation.setUser(this);
			operation.setCallback((Object) callback);
			operation.setListener(callback);
			task = dispatcher.execute(dispatcher.prepare(operation), operation);
		}
		else
		{
			AuthDispatcher dispatcher = instance.dispatcher;
			FirebaseApp app = instance.app;
			String uid = getUid();
			FirebaseAuth.UserCallback callback = instance.new UserCallback();
			// Any other credential type goes to GenericReauth with the copy and this user's uid.
			AuthOperation operation = new GenericReauth(copy, uid);
			operation.setApp(app);
			operation.setUser(this);
			operation.setCallback((Object) callback);
			operation.setListener(callback);
			task = dispatcher.execute(dispatcher.prepare(operation), operation);
		}
		return task;
	}

	public Task<Void> sendEmailVerification(ActionCodeSettings actionCodeSettings)
	{
		// The settings object is handed to SendEmailVerificationOp as given, not copied, and the
		// Task from the dispatcher is returned directly.
		ParcelWriter.checkNotNull(actionCodeSettings);
		FirebaseAuth instance = FirebaseAuth.getInstance(this.getFirebaseApp());
		ParcelWriter.checkNotNull(this);
		ParcelWriter.checkNotNull(actionCodeSettings);
		AuthDispatcher dispatcher = instance.dispatcher;
		FirebaseApp app = instance.app;
		FirebaseAuth.UserCallback callback = instance.new UserCallback();
		AuthOperation operation = new SendEmailVerificationOp(actionCodeSettings);
		operation.setApp(app);
		operation.setUser(this);
		operation.setCallback((Object) callback);
		operation.setListener(callback);
		return dispatcher.execute(dispatcher.prepare(operation), operation);
	}

}
