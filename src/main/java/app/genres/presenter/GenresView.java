package app.genres.presenter;

public interface GenresView {
}
