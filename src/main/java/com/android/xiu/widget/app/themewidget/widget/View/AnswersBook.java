/*
 * Shows either a fixed title or a random line from answers.txt over a background image, both taken
 * from the widget's storage directory. updateAppWidget looks the widget up in the database to find
 * that directory. Mode 0 keeps the fixed text; any other mode asks getRandomLine for a line and
 * keeps the fixed text when that returns null. The root view's click intent comes from
 * WidgetUtil.getChangeAnswerIntent, and a failed push to the widget manager is only logged.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;

import com.dranolin.widget.R;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util2.Logger;
import app.util2.StorageDirs;

public class AnswersBook {

    /**
     * Returns one trimmed line picked at random from the file, or null when no line was read. A read error is logged, and any
     * lines read before the error still take part in the draw.
     */
    private static String getRandomLine(String fileName)
    {
        List<String> lines = new ArrayList<>();
        // This starting value is never read; the loop overwrites it before use.
        String line = "";
        try(
                BufferedReader reader = new BufferedReader(
                        new FileReader(fileName)) )
        {
            // Every line is kept, blank ones included; readLine strips the line terminator.
            while((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        catch(IOException e) {
            Logger.info("taylor", "AnswersBook getRandomLine() -> Error:"  + e.getMessage());
        }
        // A fresh Random is made on each call. For a file of 3 lines, nextInt(3) yields 0, 1 or 2,
        // each equally likely.
        Random random = new Random();
        int numLines = lines.size();
        if (numLines == 0) {
            return null;
        }

        // nextInt needs a positive bound, so an empty or unreadable file returns null above. Blank lines
        // count too and can come out as an empty answer.
        line = lines.get(random.nextInt(numLines)).trim();
        return line;
    }

    public static void updateAppWidget(Context context,
                                       AppWidgetManager appWidgetManager, int appWidgetId, int mode) {
        Logger.info("taylor", "AnswersBook -> updateAppWidget()");
        AppWidgetIdInfo selectByWidgetId = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String path = StorageDirs.getWidgetDir(selectByWidgetId.getId());
        String backGroundImg = path+ File.separator + "bg_widget.png";
        // decodeFile returns null when the file is missing or is not a decodable image, and that
        // null is still handed to the view.
        Bitmap backGroundImgBitMap = BitmapFactory.decodeFile(backGroundImg);
        String answer = "答案之书";
        // Mode 0 always shows the fixed title without reading answers.txt.
        if (mode != 0) {
            String fileName = path + File.separator + "answers.txt";
            String drawn = getRandomLine(fileName);
            if (drawn != null) {
                answer = drawn;
            }
        }


        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.layout_answers_book);
        remoteViews.setImageViewBitmap(R.id.iv_widget_bg, backGroundImgBitMap);
        remoteViews.setTextViewText(R.id.tv_widget_title, answer);

        remoteViews.setOnClickPendingIntent(R.id.rl_root_view, WidgetUtil.getChangeAnswerIntent(context, appWidgetId));
        try {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("taylor", "AnswersBook updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("taylor", "AnswersBook updateAppWidget() -> Error:" + e.getMessage());
        }

    }
}
