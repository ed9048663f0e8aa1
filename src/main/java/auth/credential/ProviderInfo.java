/*
 * Single-method interface that returns a provider ID string; FirebaseUser implements it.
 */
package auth.credential;

public interface ProviderInfo
{

	//GET
	public String getProviderId();

}
