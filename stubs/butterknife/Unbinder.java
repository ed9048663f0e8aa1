// Stand-in for butterknife.Unbinder (ButterKnife runtime): releases the views a generated binding looked up.
package butterknife;

public interface Unbinder {

    void unbind();

    Unbinder EMPTY = () -> {
    };
}
