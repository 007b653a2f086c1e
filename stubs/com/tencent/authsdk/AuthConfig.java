// Stand-in for the face SDK's session settings, built by AuthConfig.Builder.
package com.tencent.authsdk;

public class AuthConfig {
	public final String serverUrl;
	public final String appId;
	public final String packageName;
	public final String signature;
	public final String idcard;
	public final String name;
	public final String sceneId;
	public final String pickey;
	public final boolean secondary;
	/** Failed liveness actions allowed before the user is asked to retry. */
	public int maxFailures = 3;
	/** Number of liveness actions to choose from (3, 4 or 6). */
	public int actionCount = 3;

	private AuthConfig(Builder b) {
		serverUrl = b.serverUrl;
		appId = b.appId;
		packageName = b.packageName;
		signature = b.signature;
		idcard = b.idcard;
		name = b.name;
		sceneId = b.sceneId;
		pickey = b.pickey;
		secondary = b.secondary;
	}

	public static class Builder {
		private final String serverUrl;
		private final String appId;
		private final String packageName;
		private String signature = "";
		private String idcard = "";
		private String name = "";
		private String sceneId = "";
		private String pickey = "";
		private boolean secondary;

		public Builder(String serverUrl, String appId, String packageName) {
			this.serverUrl = serverUrl;
			this.appId = appId;
			this.packageName = packageName;
		}

		public Builder signature(String value) {
			signature = value;
			return this;
		}

		public Builder idcard(String value) {
			idcard = value;
			return this;
		}

		public Builder name(String value) {
			name = value;
			return this;
		}

		public Builder sceneID(String value) {
			sceneId = value;
			return this;
		}

		public Builder pickey(String value) {
			pickey = value;
			return this;
		}

		public Builder secondary(boolean value) {
			secondary = value;
			return this;
		}

		public AuthConfig build() {
			return new AuthConfig(this);
		}
	}
}
